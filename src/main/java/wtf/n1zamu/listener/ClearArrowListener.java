/*
 * Tracks arrows shot from the clear-arrow item and strips every potion effect from a player they
 * hit. The bow event marks the projectile with metadata under the item's tag key, and the hit
 * event checks that metadata, so the mark lives on the arrow entity rather than on an item stack.
 */
package wtf.n1zamu.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;

import wtf.n1zamu.Items;
import wtf.n1zamu.NItems;

public class ClearArrowListener implements Listener {

    @EventHandler
    public void onHit(ProjectileHitEvent event) {
        // Only players lose effects; hits on blocks or other mobs do nothing.
        if(!(event.getHitEntity() instanceof Player)) return;
        if(!event.getEntity().hasMetadata(Items.CLEAR_ARROW.getMetaId())) return;
        Player player = (Player) event.getHitEntity();
        for (PotionEffect effect : player.getActivePotionEffects()) {
            player.removePotionEffect(effect.getType());
        }
    }

    @EventHandler
    public void onLaunch(EntityShootBowEvent event) {
        if(!(event.getEntity() instanceof Player)) return;
        // Only player shooters are tagged; the consumable is the arrow stack the bow used.
        if(Items.getItem(event.getConsumable(),Items.CLEAR_ARROW)!=null) {
            event.getProjectile().setMetadata(Items.CLEAR_ARROW.getMetaId(),new FixedMetadataValue(NItems.getInstance(),Items.CLEAR_ARROW.getMetaId()));
        }
    }

}
