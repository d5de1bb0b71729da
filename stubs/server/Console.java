// Stand-in for a Minecraft server's console.
package server;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public final class Console {
    public static void main(String[] args) throws Exception {
        Bukkit.console = line -> System.out.println(ChatColor.stripColor(line));
        Bukkit.start(new File("plugins"));
        for (String name : args) {
            Bukkit.join(name);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] words = line.trim().split("\\s+");
            // Takes a Material enum name and gives one item; vanilla give takes item ids and an
            // optional count.
            if (words[0].equals("give") && words.length == 3 && Bukkit.getPlayerExact(words[1]) != null
                    && Arrays.stream(Material.values()).anyMatch(material -> material.name().equals(words[2]))) {
                Bukkit.getPlayerExact(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
            } else if (!line.isBlank()) {
                Bukkit.dispatchCommand(Bukkit.console::accept, line);
            }
        }
        Bukkit.stop();
    }
}
