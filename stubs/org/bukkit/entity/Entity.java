// Stand-in for Bukkit's Entity: a type at a location, with metadata.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.metadata.MetadataValue;

public interface Entity extends CommandSender {
    EntityType getType();
    Location getLocation();
    World getWorld();
    void setMetadata(String metadataKey, MetadataValue newMetadataValue);
    boolean hasMetadata(String metadataKey);
}
