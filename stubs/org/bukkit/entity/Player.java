// Stand-in for Bukkit's Player: inventory, health, potion effects, messages, titles and sounds.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.*;

public interface Player extends Entity {
    UUID getUniqueId();
    boolean isOnline();
    PlayerInventory getInventory();
    double getHealth();
    void setHealth(double health);
    double getMaxHealth();
    Collection<PotionEffect> getActivePotionEffects();
    boolean addPotionEffect(PotionEffect effect);
    boolean addPotionEffect(PotionEffect effect, boolean force);
    void removePotionEffect(PotionEffectType type);
    void sendTitle(String title, String subtitle);
    void playSound(Location location, Sound sound, float volume, float pitch);
}
