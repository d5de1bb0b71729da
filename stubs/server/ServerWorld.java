// Stand-in for a server's world: blocks by coordinates, air until set, and the entities spawned into it.
package server;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;

public class ServerWorld implements World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(List.of(x, y, z), key -> new ServerBlock(new Location(this, x, y, z))); }
    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.ARROW ? new ServerEntity.Arrow(location) : new ServerEntity(type, location);
        entities.add(entity);
        return entity;
    }
}
