// Stand-in for WorldGuard's DefaultDomain: a set of player UUIDs.
package com.sk89q.worldguard.domains;

import java.util.*;

public class DefaultDomain {
    private final Set<UUID> players = new HashSet<>();

    public void addPlayer(UUID uniqueId) { players.add(uniqueId); }
    public boolean contains(UUID uniqueId) { return players.contains(uniqueId); }
}
