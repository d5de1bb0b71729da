// Stand-in for Bukkit's Ageable block data: the age of a crop.
package org.bukkit.block.data;

public interface Ageable extends BlockData {
    int getAge();
    void setAge(int age);
    int getMaximumAge();
}
