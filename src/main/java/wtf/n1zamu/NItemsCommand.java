/*
 * Handles /nitems with an item name and a player name: it resolves the online target player and
 * the Items constant named by the first argument, then hands off to an ItemStackUtil method chosen
 * per item, mostly with that item's lore list from the config. Returning false when the player is
 * missing lets Bukkit print the command's usage; every other path, including fewer than two
 * arguments, returns true.
 */
package wtf.n1zamu;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

import wtf.n1zamu.util.ItemStackUtil;

public class NItemsCommand implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // With fewer than two arguments nothing is sent and the command still returns true.
        if (args.length >= 2) {
            Player player = Bukkit.getPlayerExact(args[1]);
            ItemStackUtil itemStackUtil = new ItemStackUtil();
            // args[0] must be an exact, case-sensitive constant name. Any other value ends at the usage.
            Items items = Arrays.stream(Items.values()).filter(item -> item.name().equals(args[0])).findFirst().orElse(null);
            // This check runs before the switch, so an unknown player name returns false even when
            // the item name is also unknown.
            if(player == null || !player.isOnline()) return false;
            switch (args[0]) {
                case "SHEARS":
                    // The last argument is 1 for every item here except RANDOM_EGG, which passes
                    // 3; the two totems also pass VANISHING_CURSE instead of null.
                    itemStackUtil.handleItem(items, player, NItems.config().getStringList("shearsLore"), null, 1);
                    break;
                case "DRACONID_TOTEM":
                    itemStackUtil.handleItem(items, player, NItems.config().getStringList("draconidLore"), Enchantment.VANISHING_CURSE, 1);
                    break;
                case "WITCH_TOTEM":
                    itemStackUtil.handleItem(items, player, NItems.config().getStringList("witchLore"), Enchantment.VANISHING_CURSE, 1);
                    break;
                case "RANDOM_POTION":
                    itemStackUtil.handleItem(items, player, NItems.config().getStringList("randomPotLore"), null, 1);
                    break;
                case "FARM_BALL":
                    // The head item takes its texture string from the farmTexture config key and
                    // names the constant directly rather than using the lookup result.
                    itemStackUtil.handleHeadItem(player,NItems.config().getStringList("farmBallLore"), Items.FARM_BALL , NItems.config().getString("farmTexture"));
                    break;
                case "RANDOM_EGG":
                    itemStackUtil.handleItem(items,player,NItems.config().getStringList("randomEggLore"),null, 3);
                    break;
                case "CLEAR_ARROW":
                    itemStackUtil.handleArrow(items,player,NItems.config().getStringList("clearLore"),1);
                    break;
                case "DRACULA_HEAD":
                    // Dracula head tags the item in the main hand, with no lore list passed here.
                    itemStackUtil.tagItemInMainHand(Items.DRACULA_HEAD,player);
                    break;
                default:
                    commandSender.sendMessage("/nitems [Item] [Name]");
                    break;
            }
        }
        return true;
    }
}
