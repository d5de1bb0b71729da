// Stand-in for WorldGuard's RegionQuery: the regions that contain a location.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.protection.ApplicableRegionSet;

public class RegionQuery {
    private final RegionContainer container;

    RegionQuery(RegionContainer container) { this.container = container; }

    public ApplicableRegionSet getApplicableRegions(Location location) {
        // Refilters the live list on each iteration, unlike WorldGuard's fixed result.
        return () -> container.regions.stream().filter(region -> region.contains(location.toBlockPoint())).iterator();
    }
}
