// Stand-in for Bukkit's Sound: the sound that config.yml names.
package org.bukkit;

public enum Sound {
    ENTITY_PLAYER_LEVELUP
}
