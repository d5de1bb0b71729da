// Stand-in for Bukkit's Color: an RGB value.
package org.bukkit;

public record Color(int rgb) {
    public static final Color WHITE = new Color(0xFFFFFF);
}
