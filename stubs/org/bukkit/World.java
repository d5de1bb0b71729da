// Stand-in for Bukkit's World: blocks by coordinates and spawned entities.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.*;

public interface World {
    Block getBlockAt(int x, int y, int z);
    Entity spawnEntity(Location location, EntityType type);
    List<Entity> getEntities();
}
