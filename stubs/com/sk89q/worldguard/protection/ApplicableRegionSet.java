// Stand-in for WorldGuard's ApplicableRegionSet.
package com.sk89q.worldguard.protection;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

/**
 * Iteration only; WorldGuard's set also answers flag queries.
 */
public interface ApplicableRegionSet extends Iterable<ProtectedRegion> {
}
