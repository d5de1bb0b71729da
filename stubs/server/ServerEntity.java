// Stand-in for a server's entity: a type at a location, with metadata.
package server;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.metadata.MetadataValue;

public class ServerEntity implements Entity {
    private final EntityType type;
    private final Location location;
    private final Map<String, MetadataValue> metadata = new HashMap<>();

    public ServerEntity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() { return type; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    /**
     * One value per key; Bukkit keeps one per owning plugin.
     */
    public void setMetadata(String metadataKey, MetadataValue newMetadataValue) { metadata.put(metadataKey, newMetadataValue); }
    public boolean hasMetadata(String metadataKey) { return metadata.containsKey(metadataKey); }
    public void sendMessage(String message) {}

    public static class Arrow extends ServerEntity implements Projectile {
        public Arrow(Location location) { super(EntityType.ARROW, location); }
    }
}
