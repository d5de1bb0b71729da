// Stand-in for Bukkit's EntityResurrectEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/**
 * Takes any Entity; Bukkit's takes a LivingEntity.
 */
public class EntityResurrectEvent extends EntityEvent implements Cancellable {
    public EntityResurrectEvent(Entity what) { super(what); }
}
