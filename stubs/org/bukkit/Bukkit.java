// Stand-in for Bukkit's static facade and the in-memory server behind it.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.function.Consumer;
import java.util.logging.Level;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.*;

import server.*;

public final class Bukkit {
    /** Gets what players are sent and the stacks they receive. */
    public static Consumer<String> console = line -> {};
    private static final Map<String, Player> players = new HashMap<>();
    private static final List<Task> tasks = new ArrayList<>();
    private static SimplePluginManager pluginManager;
    private static ServerWorld world;
    private static JavaPlugin plugin;
    private static long currentTick;

    private record Task(long due, Runnable runnable) implements BukkitTask {}

    public static PluginManager getPluginManager() { return pluginManager; }
    public static Player getPlayerExact(String name) { return players.get(name.toLowerCase(Locale.ROOT)); }

    /**
     * Tasks are only queued here and run in tick, unlike a server, where ticks pass by themselves.
     */
    public static BukkitScheduler getScheduler() {
        return (owner, runnable, delay) -> {
            Task task = new Task(currentTick + delay, runnable);
            tasks.add(task);
            return task;
        };
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        // Only the plugin's own commands are looked up, unlike a real server, which also has
        // built-in commands.
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (Throwable e) {
            plugin.getLogger().log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "'", e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    /** Starts a new server: an empty world, no players, the plugin enabled. */
    public static JavaPlugin start(File pluginsFolder) throws Exception {
        pluginManager = new SimplePluginManager();
        world = new ServerWorld();
        players.clear();
        tasks.clear();
        plugin = JavaPlugin.load(pluginsFolder);
        plugin.onEnable();
        return plugin;
    }

    public static void stop() { plugin.onDisable(); }

    public static ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(name, new Location(world, 0.5, 64, 0.5));
        players.put(name.toLowerCase(Locale.ROOT), player);
        return player;
    }

    /** Runs one tick: the tasks that are due. */
    public static void tick() {
        currentTick++;
        for (Task task : List.copyOf(tasks)) {
            if (task.due <= currentTick) {
                tasks.remove(task);
                task.runnable.run();
            }
        }
    }
}
