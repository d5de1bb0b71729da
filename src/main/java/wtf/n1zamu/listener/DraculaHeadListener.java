/*
 * Gives health back to a player wearing the Dracula head item whenever that player damages an
 * entity.
 */
package wtf.n1zamu.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;

import wtf.n1zamu.Items;

public class DraculaHeadListener implements Listener {

    /**
     * HIGHEST runs after lower-priority handlers, so the final damage includes their changes, and
     * cancelled hits heal nothing.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onHit(EntityDamageByEntityEvent event) {
        if (!(event.getDamager() instanceof Player)) return;
        Player player = (Player) event.getDamager();
        ItemStack helmet = player.getInventory().getHelmet();
        // Example: 12 final damage at 15 of 20 health gives min(20, 21), so the player ends at 20.
        if (helmet == null || Items.getItem(helmet, Items.DRACULA_HEAD) == null) return;
        // The wearer heals by half the damage dealt, never above their maximum health.
        player.setHealth(Math.min(player.getMaxHealth(), player.getHealth() + event.getFinalDamage() / 2));
    }

}
