// Stand-in for Bukkit's EntityShootBowEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/**
 * Not Cancellable here, unlike Bukkit's event.
 */
public class EntityShootBowEvent extends EntityEvent {
    private final ItemStack consumable;
    private final Entity projectile;

    public EntityShootBowEvent(Entity shooter, ItemStack consumable, Entity projectile) {
        super(shooter);
        this.consumable = consumable;
        this.projectile = projectile;
    }

    public ItemStack getConsumable() { return consumable; }
    public Entity getProjectile() { return projectile; }
}
