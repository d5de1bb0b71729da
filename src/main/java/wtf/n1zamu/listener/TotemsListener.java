/*
 * Adds two totem behaviours on top of vanilla resurrection. For a lethal hit, onDraconidTotem
 * moves a draconid totem from anywhere in the inventory into the off hand so the game's own totem
 * check can use it, then puts the previous off-hand item back one tick later. onResurrect
 * snapshots active effects when a witch totem is held and re-applies them a tick later, after the
 * resurrection has changed them. The snapshot stays in playerEffects until restorePlayerEffects
 * removes it.
 */
package wtf.n1zamu.listener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityResurrectEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

import wtf.n1zamu.Items;
import wtf.n1zamu.NItems;

public class TotemsListener implements Listener {

    /**
     * Effects captured at resurrection, keyed by player UUID and removed once restored.
     */
    private final Map<UUID, PotionEffect[]> playerEffects = new HashMap<>();

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onDraconidTotem(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Player)) return;
        Player p = (Player) e.getEntity();

        // Damage counts as lethal when the final amount reaches current health; a totem already in
        // the main hand is left to vanilla handling.
        if (e.getFinalDamage() >= p.getHealth() && p.getInventory().getItemInMainHand().getType() != Material.TOTEM_OF_UNDYING) {
            ItemStack draconidTotem = null;
            for (ItemStack item : p.getInventory().getContents()) {
                // The search is skipped when the off hand already holds a draconid totem, since
                // vanilla will use that one.
                if (item != null && item.getType() == Material.TOTEM_OF_UNDYING
                        && Items.getItem(p.getInventory().getItemInOffHand(),Items.DRACONID_TOTEM)==null
                        && Items.getItem(item,Items.DRACONID_TOTEM)!=null) {
                    draconidTotem = item;
                    break;
                }
            }
            if (draconidTotem != null) {
                p.getInventory().removeItem(draconidTotem);
                ItemStack handItem = p.getInventory().getItemInOffHand().clone();
                p.getInventory().setItemInOffHand(draconidTotem);
                // One tick later the off hand gets back what it held before, after the
                // resurrection has consumed the totem.
                Bukkit.getScheduler().runTaskLater(NItems.getProvidingPlugin(NItems.class), () -> p.getInventory().setItemInOffHand(handItem), 1L);
            }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onResurrect(EntityResurrectEvent e) {
        if (!(e.getEntity() instanceof Player)) return;
        Player p = (Player) e.getEntity();
        if (Items.getItem(p.getInventory().getItemInOffHand(), Items.WITCH_TOTEM)!=null || Items.getItem(p.getInventory().getItemInMainHand(), Items.WITCH_TOTEM)!=null) {
            // The effects are captured here because the resurrection that follows clears the
            // player's effects.
            playerEffects.put(p.getUniqueId(), p.getActivePotionEffects().toArray(new PotionEffect[0]));
            Bukkit.getScheduler().runTaskLater(NItems.getProvidingPlugin(NItems.class), () -> restorePlayerEffects(p), 1L);
        }
    }

    private void restorePlayerEffects(Player player) {
        PotionEffect[] effects = playerEffects.get(player.getUniqueId());
        if (effects != null) {
            for (PotionEffect effect : effects) {
                // The true argument forces each saved effect over any effect the totem applied.
                player.addPotionEffect(effect, true);
            }
            playerEffects.remove(player.getUniqueId());
        }
    }
}
