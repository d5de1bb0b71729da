// Stand-in for a server's item meta: display name, lore, enchantments and a persistent data container.
package server;

import com.mojang.authlib.GameProfile;

import java.util.*;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;
import org.bukkit.persistence.*;

public class ServerItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Container container = new Container();

    /** The meta of a new stack of the material, none for air. */
    public static ItemMeta of(Material type) {
        return switch (type) {
            case AIR -> null;
            case POTION, TIPPED_ARROW -> new Potion();
            case PLAYER_HEAD -> new Skull();
            default -> new ServerItemMeta();
        };
    }

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public boolean hasLore() { return lore != null && !lore.isEmpty(); }
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    /**
     * Adds any level whatever ignoreLevelRestriction says, and gives false on a level change;
     * Bukkit rejects out-of-range levels unless that flag is set, and gives true.
     */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) { return enchants.put(ench, level) == null; }
    public boolean hasEnchant(Enchantment ench) { return enchants.containsKey(ench); }
    public PersistentDataContainer getPersistentDataContainer() { return container; }

    public ServerItemMeta clone() {
        try {
            ServerItemMeta copy = (ServerItemMeta) super.clone();
            copy.enchants = new LinkedHashMap<>(enchants);
            copy.container = (Container) container.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public boolean equals(Object other) { return other != null && other.getClass() == getClass() && other.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
    public String toString() { return displayName + " " + lore + " " + enchants + " " + container; }

    private static class Container extends HashMap<NamespacedKey, Object> implements PersistentDataContainer {
        public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) { put(key, value); }
        /**
         * A value of another type throws ClassCastException; Bukkit throws
         * IllegalArgumentException.
         */
        public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) { return type.getComplexType().cast(get(key)); }
    }

    public static class Potion extends ServerItemMeta implements PotionMeta {
        private Color color;

        public void setColor(Color color) { this.color = color; }
        public String toString() { return super.toString() + " " + color; }
    }

    public static class Skull extends ServerItemMeta {
        private GameProfile profile;

        /** Private, as on a real server: plugins reach it by reflection. */
        private void setProfile(GameProfile profile) { this.profile = profile; }
    }
}
