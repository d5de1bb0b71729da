// Stand-in for Bukkit's FixedMetadataValue: a value that a plugin sets.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) { this.value = value; }
    public Object value() { return value; }
}
