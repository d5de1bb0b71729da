/*
 * Plugin entry point: onEnable writes the default config, binds the nitems command and registers
 * one listener per custom item. The static helpers give listeners and the Items enum access to the
 * running instance and its config. getUsesLeft reads the remaining-use count that the shears keep
 * in their first lore line.
 */
package wtf.n1zamu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

import wtf.n1zamu.listener.ClearArrowListener;
import wtf.n1zamu.listener.DraculaHeadListener;
import wtf.n1zamu.listener.FarmListener;
import wtf.n1zamu.listener.PotionsListener;
import wtf.n1zamu.listener.RandomEggListener;
import wtf.n1zamu.listener.ScissorsListener;
import wtf.n1zamu.listener.TotemsListener;

public final class NItems extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        // Writes the bundled config only when none exists, before the command or listeners can
        // read keys from it.
        saveDefaultConfig();
        getLogger().info("=====NItems loaded successfully=====");
        getCommand("nitems").setExecutor(new NItemsCommand());
        Bukkit.getPluginManager().registerEvents(new RandomEggListener(),this);
        Bukkit.getPluginManager().registerEvents(new FarmListener(),this);
        Bukkit.getPluginManager().registerEvents(new ScissorsListener(),this);
        Bukkit.getPluginManager().registerEvents(new TotemsListener(),this);
        Bukkit.getPluginManager().registerEvents(new PotionsListener(),this);
        Bukkit.getPluginManager().registerEvents(new ClearArrowListener(),this);
        Bukkit.getPluginManager().registerEvents(new DraculaHeadListener(),this);
    }
    @Override
    public void onDisable() {
        getLogger().info("=====NItems unloaded successfully=====");
    }

    // Parses the number after the ':' in the first lore line, 0 if absent or invalid
    public static int getUsesLeft(ItemMeta meta) {
        if (meta.hasLore()) {
            // Colour codes are stripped first so only the text after the colon is parsed; for
            // example a line reading "Uses: 3" gives 3.
            String loreString = ChatColor.stripColor(meta.getLore().get(0));
            int index = loreString.indexOf(":");
            if (index != -1) {
                try {
                    // Everything after the first colon is trimmed and parsed; a non-numeric tail
                    // falls to the catch and yields 0.
                    return Integer.parseInt(loreString.substring(index + 1).trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }
    public static NItems getInstance() {
        return getPlugin(NItems.class);
    }

    public static FileConfiguration config() {
        return getInstance().getConfig();
    }

}
