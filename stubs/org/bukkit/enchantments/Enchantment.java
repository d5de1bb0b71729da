// Stand-in for Bukkit's Enchantment: the one enchantment the plugin uses.
package org.bukkit.enchantments;

public enum Enchantment {
    VANISHING_CURSE
}
