// Stand-in for Bukkit's EntityType: the player, the arrow and the mobs that the random egg spawns.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, ARROW, PIG, COW, SHEEP, CHICKEN, WOLF, ZOMBIE, SKELETON, CREEPER
}
