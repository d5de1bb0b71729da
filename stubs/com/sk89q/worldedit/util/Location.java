// Stand-in for WorldEdit's Location: a point.
package com.sk89q.worldedit.util;

import com.sk89q.worldedit.math.BlockVector3;

public record Location(double x, double y, double z) {
    public BlockVector3 toBlockPoint() { return BlockVector3.at(Math.floor(x), Math.floor(y), Math.floor(z)); }
}
