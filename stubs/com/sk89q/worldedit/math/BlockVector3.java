// Stand-in for WorldEdit's BlockVector3: block coordinates.
package com.sk89q.worldedit.math;

public record BlockVector3(int x, int y, int z) {
    public static BlockVector3 at(double x, double y, double z) { return new BlockVector3((int) x, (int) y, (int) z); }
}
