package wtf.n1zamu.listener;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import wtf.n1zamu.Items;

public class RandomEggListener implements Listener {

    /**
     * Picks are uniform by index, as in PotionsListener.
     */
    EntityType[] entityTypes = {
            EntityType.PIG,
            EntityType.COW,
            EntityType.SHEEP,
            EntityType.CHICKEN,
            EntityType.WOLF,
            EntityType.ZOMBIE,
            EntityType.SKELETON,
            EntityType.CREEPER
    };

    @EventHandler
    public void onEggUse(PlayerInteractEvent event) {
        ItemStack item = event.getItem();
        if(item==null || event.getAction()!=Action.RIGHT_CLICK_BLOCK) return;
        if(Items.getItem(item,Items.RANDOM_EGG)==null) return;
        // The vanilla pig spawn is cancelled, and one random mob spawns on top of the clicked block
        // instead, for one egg of the stack.
        event.setCancelled(true);
        Location location = event.getClickedBlock().getLocation().add(0.5, 1, 0.5);
        location.getWorld().spawnEntity(location, entityTypes[new Random().nextInt(entityTypes.length)]);
        item.setAmount(item.getAmount() - 1);
    }

}
