// Stand-in for Mojang authlib's PropertyMap, a multimap: put takes Objects.
package com.mojang.authlib.properties;

import java.util.*;

public class PropertyMap {
    private final List<Property> properties = new ArrayList<>();

    public boolean put(Object name, Object property) { return properties.add((Property) property); }
}
