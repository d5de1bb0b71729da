// Stand-in for Mojang authlib's Property: a named value.
package com.mojang.authlib.properties;

public record Property(String name, String value) {
}
