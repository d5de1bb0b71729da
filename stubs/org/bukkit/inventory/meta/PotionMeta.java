// Stand-in for Bukkit's PotionMeta.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface PotionMeta extends ItemMeta {
    void setColor(Color color);
}
