// Stand-in for WorldGuard's RegionContainer: the regions, queried by location.
package com.sk89q.worldguard.protection.regions;

import java.util.*;

public class RegionContainer {
    final List<ProtectedRegion> regions = new ArrayList<>();

    public RegionQuery createQuery() { return new RegionQuery(this); }
    public void addRegion(ProtectedRegion region) { regions.add(region); }
}
