/*
 * Checks plugin start-up and the nitems give command on the in-memory server that Bukkit.start
 * builds in a fresh temporary plugins folder for each test. One test covers enabling and
 * disabling; the other gives items to a joined player and reads back their slots.
 */
package wtf.n1zamu;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NItemsTest {
    @TempDir
    File plugins;

    @Test
    void startWritesConfigAndSetsTheCommand() throws Exception {
        List<String> logged = new ArrayList<>();
        // The filter collects each message and returns add's true, so records are still published;
        // it is cleared after stop because the named logger outlives the test.
        Logger.getLogger("NItems").setFilter(record -> logged.add(record.getMessage()));
        Bukkit.start(plugins);
        assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(),
                Files.readAllBytes(new File(plugins, "NItems/config.yml").toPath()));
        // True means the command was registered and its executor accepted a call without
        // arguments.
        assertTrue(Bukkit.dispatchCommand(message -> {}, "nitems"));
        Bukkit.stop();
        Logger.getLogger("NItems").setFilter(null);
        assertEquals(List.of("=====NItems loaded successfully=====", "=====NItems unloaded successfully====="), logged);
    }

    @Test
    void commandGivesTaggedItemsAndShowsUsageForAnUnknownPlayer() throws Exception {
        Bukkit.start(plugins);
        Player steve = Bukkit.join("Steve");
        List<String> console = new ArrayList<>();
        Items[] items = Items.values();
        for (int i = 0; i < 7; i++) {
            assertTrue(Bukkit.dispatchCommand(console::add, "nitems " + items[i] + " Steve"));
        }
        ItemStack[] contents = steve.getInventory().getContents();
        for (int i = 0; i < 7; i++) {
            assertEquals(items[i], Items.getItem(contents[i], items[i]));
            assertEquals(items[i].getMaterial(), contents[i].getType());
            assertEquals(items[i].getName(), contents[i].getItemMeta().getDisplayName());
        }
        assertEquals("§7Использований: §65", contents[0].getItemMeta().getLore().get(0));
        assertTrue(contents[1].getItemMeta().hasEnchant(Enchantment.VANISHING_CURSE));
        assertEquals(3, contents[4].getAmount());

        // An unknown name makes the executor return false, so the command sends its usage; the
        // seven gives above sent the console nothing, so this is its only line.
        assertFalse(Bukkit.dispatchCommand(console::add, "nitems SHEARS Nobody"));
        assertEquals(List.of("/nitems [Item] [Name]"), console);
        Bukkit.stop();
    }
}
