// Stand-in for a server's block: a material and a copy of its block data; wheat is an Ageable crop.
package server;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.block.data.*;

public class ServerBlock implements Block {
    private final Location location;
    private Material type = Material.AIR;
    private BlockData data = new BlockData() {};

    public ServerBlock(Location location) { this.location = location; }

    public Material getType() { return type; }
    public BlockData getBlockData() { return data instanceof Crop crop ? new Crop(crop.age, crop.maximumAge) : data; }
    /**
     * Keeps the type; Bukkit's block data sets the block's material too.
     */
    public void setBlockData(BlockData data) { this.data = data; }
    public Location getLocation() { return location.clone(); }

    public void setType(Material type) {
        this.type = type;
        // Only wheat is Ageable here; Bukkit's carrots and potatoes are too.
        data = type == Material.WHEAT ? new Crop(0, 7) : new BlockData() {};
    }

    private static class Crop implements Ageable {
        private final int maximumAge;
        private int age;

        Crop(int age, int maximumAge) {
            this.age = age;
            this.maximumAge = maximumAge;
        }

        public int getAge() { return age; }
        public int getMaximumAge() { return maximumAge; }

        public void setAge(int age) {
            if (age < 0 || age > maximumAge) {
                throw new IllegalArgumentException("Age out of range: " + age);
            }
            this.age = age;
        }
    }
}
