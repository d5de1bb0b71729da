// Stand-in for Bukkit's Material: the types used here, with their stack sizes.
package org.bukkit;

public enum Material {
    AIR, STONE, SPAWNER, WHEAT, PIG_SPAWN_EGG, PLAYER_HEAD, ARROW, TIPPED_ARROW, SHEARS(1), TOTEM_OF_UNDYING(1), POTION(1);

    private final int maxStackSize;

    Material() { this(64); }
    Material(int maxStackSize) { this.maxStackSize = maxStackSize; }
    public int getMaxStackSize() { return maxStackSize; }
}
