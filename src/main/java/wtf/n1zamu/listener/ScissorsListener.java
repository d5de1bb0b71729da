/*
 * Lets a player right-click a spawner with the shears item to remove it and receive a spawner
 * item, guarded by WorldGuard region membership and a fixed 25-second per-player cooldown. The
 * remaining uses live in the first lore line and are read through NItems.getUsesLeft. While more
 * than one use remains, the count is rewritten one lower and the cooldown recorded; on the last
 * use the shears are taken from the inventory instead. The same guard conditions appear in both
 * the cooldown branch and the action branch.
 */
package wtf.n1zamu.listener;

import com.sk89q.worldedit.bukkit.BukkitAdapter;
import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;
import com.sk89q.worldguard.protection.regions.RegionQuery;

import java.util.Collections;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import wtf.n1zamu.Items;
import wtf.n1zamu.NItems;

public class ScissorsListener implements Listener {
    /**
     * Time of the last successful non-final use per player, in epoch milliseconds; stale entries
     * are pruned after each interaction outside the cooldown.
     */
    private final HashMap<Player, Long> playerCooldowns = new HashMap<>();
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Action action = event.getAction();
        ItemStack item = event.getItem();

        // Interactions without an item in the hand are ignored.
        if(item==null) return;

        long currentTime = System.currentTimeMillis();
        long lastScissorsTime = playerCooldowns.getOrDefault(player, 0L);

        // The cooldown only blocks a shears click on a spawner; any other interaction falls
        // through to the else branch, which just prunes the map.
        if(currentTime - lastScissorsTime < 25000
                && action == Action.RIGHT_CLICK_BLOCK
                && event.getClickedBlock().getType() == Material.SPAWNER
                && Items.getItem(item,Items.SHEARS)!=null
                && event.getPlayer().getInventory().getItemInOffHand().getType()!=Material.SHEARS) {
            // Example: 7300 ms after the last use, 17700 ms remain and %time% shows 17, since
            // integer division truncates.
            long remainingTime = 25000 - (currentTime - lastScissorsTime);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',NItems.config().getString("items.shears.isBreaked")).replace("%time%", Long.toString(remainingTime / 1000)));
        } else {

            if(action == Action.RIGHT_CLICK_BLOCK
                    && event.getClickedBlock().getType() == Material.SPAWNER
                    && Items.getItem(item,Items.SHEARS)!=null
                    && event.getPlayer().getInventory().getItemInOffHand().getType()!=Material.SHEARS) {
                ItemMeta meta = item.getItemMeta();
                if(meta==null) return;
                // A count of 1 or 0, or lore that cannot be read, goes to the final-use branch
                // below.
                if(NItems.getUsesLeft(meta)>1) {

                    // Refuse if the spawner is in a region the player neither owns nor belongs to
                    Location loc = BukkitAdapter.adapt(event.getClickedBlock().getLocation());
                    RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
                    RegionQuery query = container.createQuery();
                    ApplicableRegionSet set = query.getApplicableRegions(loc);
                    // Every region covering the block must list the player as a member or owner; a
                    // single region without them cancels the event and stops here.
                    for (ProtectedRegion region : set) {
                        if (!region.getMembers().contains(event.getPlayer().getUniqueId()) && !region.getOwners().contains(event.getPlayer().getUniqueId())) {
                            event.setCancelled(true);
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',NItems.config().getString("items.shears.inRegion")));
                            return;
                        }
                    }

                    event.getClickedBlock().setType(Material.AIR);
                    player.getInventory().addItem(new ItemStack(Material.SPAWNER));
                    // The lore is replaced by a single line ending in the decremented count, which
                    // keeps it readable by getUsesLeft; 3 uses become 2.
                    meta.setLore(Collections.singletonList(ChatColor.translateAlternateColorCodes('&',"&7Использований: &6" + (NItems.getUsesLeft(meta) - 1))));
                    item.setItemMeta(meta);
                    // The cooldown starts only after a successful non-final use.
                    playerCooldowns.put(player, currentTime);
                } else {

                    Location loc = BukkitAdapter.adapt(event.getClickedBlock().getLocation());
                    RegionContainer container = WorldGuard.getInstance().getPlatform().getRegionContainer();
                    RegionQuery query = container.createQuery();
                    ApplicableRegionSet set = query.getApplicableRegions(loc);
                    for (ProtectedRegion region : set) {
                        if (!region.getMembers().contains(event.getPlayer().getUniqueId()) && !region.getOwners().contains(event.getPlayer().getUniqueId())) {
                            event.setCancelled(true);
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&',NItems.config().getString("items.shears.cantBreak")));
                            return;
                        }
                    }

                    event.getClickedBlock().setType(Material.AIR);
                    player.getInventory().addItem(new ItemStack(Material.SPAWNER));
                    // Because the shears are removed on the final use, no cooldown is recorded for
                    // it.
                    player.getInventory().removeItem(item);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',NItems.config().getString("items.shears.breakMessage")));
                }
            }
            // Drops entries at least 25 s old, so the map does not keep players whose cooldown has
            // passed.
            playerCooldowns.entrySet().removeIf(entry -> currentTime - entry.getValue() >= 25000);
        }
    }

}
