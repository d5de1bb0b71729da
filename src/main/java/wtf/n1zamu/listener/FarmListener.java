/*
 * Ripens crops around a player who toggles sneak while holding the farm-ball item in the off hand,
 * with a per-player cooldown. onShift checks the cooldown and collects blocks within a sphere
 * through getBlocksInRadius. It sets each Ageable block to its maximum age, then records the use
 * time and sends the configured notifications.
 */
package wtf.n1zamu.listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

import wtf.n1zamu.Items;
import wtf.n1zamu.NItems;

public class FarmListener implements Listener {

    /**
     * Last successful use per player in epoch milliseconds; entries are never removed here.
     */
    private final HashMap<Player, Long> playerCooldowns = new HashMap<>();

    @EventHandler
    public void onShift(PlayerToggleSneakEvent event) {
        // The event fires both when sneaking starts and when it stops, and no sneaking state is
        // checked, so either toggle can trigger the ball.
        Player player = event.getPlayer();
        long currentTime = System.currentTimeMillis();
        long lastUse = playerCooldowns.getOrDefault(player, 0L);

        // The cooldown message applies only when the ball is in the off hand; with farmCooldown 30
        // and a last use 12 s ago, 18000 ms remain and %time% shows 18.
        if (currentTime - lastUse < NItems.config().getInt("farmCooldown") * 1000L && Items.getItem(player.getInventory().getItemInOffHand(),Items.FARM_BALL)!=null) {
            long remainingTime = NItems.config().getInt("farmCooldown") * 1000L - (currentTime - lastUse);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',NItems.config().getString("farmBallCooldown")).replace("%time%", Long.toString(remainingTime / 1000L)));
            return;
        }
        if (Items.getItem(player.getInventory().getItemInOffHand(),Items.FARM_BALL)!=null) {
            for (Block block : getBlocksInRadius(player.getLocation(), NItems.config().getInt("farmRadius"))) {
                BlockData blockData = block.getBlockData();
                if (blockData instanceof Ageable) {
                    ((Ageable) blockData).setAge(((Ageable) blockData).getMaximumAge());
                    block.setBlockData(blockData);
                }
            }
            playerCooldowns.put(player, currentTime);
            notification(player);
        }
    }

    /**
     * Scans the cube of side 2r+1 around the block coordinates and keeps blocks whose corner lies
     * within radius of the exact location; a radius of 2 checks 125 blocks, and a negative radius
     * yields an empty list.
     */
    public List<Block> getBlocksInRadius(Location location, int radius) {
        List<Block> blocks = new ArrayList<>();
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    Block block = location.getWorld().getBlockAt(location.getBlockX() + x, location.getBlockY() + y, location.getBlockZ() + z);
                    if (location.distance(block.getLocation()) <= radius) {
                        blocks.add(block);
                    }
                }
            }
        }
        return blocks;
    }


    /**
     * Each channel is switched by its own boolean key; soundType must name a Sound constant, since
     * Sound.valueOf throws for any other text.
     */
    private static void notification(Player player) {
        if(NItems.config().getBoolean("notification.sound"))
        player.playSound(player.getLocation(), Sound.valueOf(NItems.config().getString("notification.soundType")),1f,1f);
        if(NItems.config().getBoolean("notification.title"))
        player.sendTitle(ChatColor.GOLD + "Шар Огородника",ChatColor.translateAlternateColorCodes('&',NItems.config().getString("notification.titleText")));
        if(NItems.config().getBoolean("notification.message"))
        player.sendMessage(ChatColor.translateAlternateColorCodes('&',NItems.config().getString("notification.messageText")));
    }

}
