// Stand-in for Bukkit's PotionEffectType: the types the plugin draws from.
package org.bukkit.potion;

public enum PotionEffectType {
    FIRE_RESISTANCE, ABSORPTION, BLINDNESS, DAMAGE_RESISTANCE, INCREASE_DAMAGE, SPEED, HEALTH_BOOST, JUMP, REGENERATION,
    LUCK, UNLUCK, LEVITATION, CONFUSION, NIGHT_VISION, INVISIBILITY, WATER_BREATHING
}
