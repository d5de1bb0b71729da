// Stand-in for Bukkit's JavaPlugin: made from plugin.yml, with config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin loaded;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private String name;
    private File dataFolder;
    private FileConfiguration config;

    /** Creates the main class that plugin.yml names, as a server's plugin loader does. */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.name = (String) description.get("name");
        plugin.dataFolder = new File(pluginsFolder, plugin.name);
        ((Map<String, Map<String, String>>) description.getOrDefault("commands", Map.of()))
                .forEach((name, command) -> plugin.commands.put(name, new PluginCommand(command.get("usage"))));
        loaded = plugin;
        return plugin;
    }

    public void onEnable() {}
    public void onDisable() {}
    public String getName() { return name; }
    /**
     * Plain named logger, without the "[name] " prefix of Bukkit's PluginLogger.
     */
    public Logger getLogger() { return Logger.getLogger(name); }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            // A jar without config.yml gives NullPointerException; Bukkit throws
            // IllegalArgumentException.
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Reads the file alone; Bukkit also sets the jar's config.yml as defaults for missing
            // keys.
            config = FileConfiguration.load(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public PluginCommand getCommand(String name) { return commands.get(name); }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) { return clazz.cast(getProvidingPlugin(clazz)); }

    /** The loaded plugin, the one plugin of this server. */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) { return loaded; }
}
