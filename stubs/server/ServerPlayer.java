// Stand-in for a server's player: an offline-mode UUID, inventory, health, potion effects and all it is sent.
package server;

import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.*;

public class ServerPlayer extends ServerEntity implements Player {
    /** Messages, titles and sounds, in the order they were sent. */
    public final List<String> received = new ArrayList<>();
    private final String name;
    private final PlayerInventory inventory;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private double health = 20;

    public ServerPlayer(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        inventory = new ServerInventory(name);
    }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
    public boolean isOnline() { return Bukkit.getPlayerExact(name) == this; }
    public PlayerInventory getInventory() { return inventory; }
    public double getHealth() { return health; }
    /**
     * Fixed at 20; Bukkit's follows the max health attribute.
     */
    public double getMaxHealth() { return 20; }

    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health out of range: " + health);
        }
        // Health 0 is just stored; a server would also kill the player.
        this.health = health;
    }

    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects.values()); }
    public boolean addPotionEffect(PotionEffect effect) { return effects.put(effect.getType(), effect) != effect; }
    public boolean addPotionEffect(PotionEffect effect, boolean force) { return addPotionEffect(effect); }
    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    public void sendTitle(String title, String subtitle) { sendMessage("[title] " + title + " / " + subtitle); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { sendMessage("[sound] " + sound); }

    public void sendMessage(String message) {
        received.add(message);
        // Also echoes each message to the console, unlike a server.
        Bukkit.console.accept(name + " <- " + message);
    }
}
