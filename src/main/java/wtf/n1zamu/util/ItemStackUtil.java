/*
 * Builds custom Bukkit items and tags each one with a persistent string, so the items can be
 * recognized later. Each builder creates a stack of the item's material. It stores the constant's
 * name() under a minecraft-namespace key taken from getMetaId, colors the name and lore with '&'
 * codes, and adds the result to the player's inventory. handleHeadItem also attaches a textured
 * GameProfile through reflection. tagItemInMainHand only adds the tag to the item the player is
 * already holding.
 */
package wtf.n1zamu.util;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.persistence.PersistentDataType;

import wtf.n1zamu.Items;

public class ItemStackUtil {
    public void handleItem(Items items, Player player, List<String> lore, Enchantment enchantment, int amount) {
        ItemStack item = new ItemStack(items.getMaterial());
        ItemMeta meta = item.getItemMeta();

        // The stored value is the constant's name(), not the display name, so it stays the same
        // when the display text changes.
        meta.getPersistentDataContainer().set(NamespacedKey.minecraft(items.getMetaId()), PersistentDataType.STRING,
                items.name());
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', items.getName()));

        if (lore != null) {
            // replaceAll rewrites the caller's list in place, so the list must be modifiable and
            // the caller sees the colored lines afterwards.
            lore.replaceAll(textToTranslate -> ChatColor.translateAlternateColorCodes('&', textToTranslate));
            meta.setLore(lore);
        }

        if (enchantment != null) meta.addEnchant(enchantment, 1, false);

        item.setItemMeta(meta);
        item.setAmount(amount);
        // addItem returns the stacks that did not fit; they are ignored here, so they are not
        // placed anywhere.
        player.getInventory().addItem(item);
    }

    public void tagItemInMainHand(Items items, Player player) {
        ItemStack item = player.getInventory().getItemInMainHand();
        ItemMeta meta = item.getItemMeta();

        meta.getPersistentDataContainer().set(NamespacedKey.minecraft(items.getMetaId()), PersistentDataType.STRING,
                items.name());
        // getItemMeta hands back a copy, so the tag takes effect only after setItemMeta, and the
        // stack is then written back to the hand.
        item.setItemMeta(meta);

        player.getInventory().setItemInMainHand(item);
    }

    public void handleHeadItem(Player player, List<String> lore, Items items, String texture) {
        ItemStack item = new ItemStack(items.getMaterial());
        ItemMeta meta = item.getItemMeta();

        // The profile gets a random UUID and no name; only the texture property below matters.
        GameProfile gameProfile = new GameProfile(UUID.randomUUID(), null);

        gameProfile.getProperties().put("textures", new Property("textures", texture));

        // Apply the textured profile to the skull meta via reflection
        try {
            // getDeclaredMethod searches only the runtime meta class itself. If it fails, the
            // stack trace is printed and the item is still built, without the texture.
            Method method = meta.getClass().getDeclaredMethod("setProfile", GameProfile.class);
            method.setAccessible(true);
            method.invoke(meta, gameProfile);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            ex.printStackTrace();
        }

        meta.getPersistentDataContainer().set(NamespacedKey.minecraft(items.getMetaId()),
                PersistentDataType.STRING, items.name());
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', items.getName()));
        // Unlike the other builders, this one has no null check, so lore must be non-null and
        // modifiable.
        lore.replaceAll(textToTranslate -> ChatColor.translateAlternateColorCodes('&', textToTranslate));
        meta.setLore(lore);
        item.setDurability((short) 3);
        item.setItemMeta(meta);

        player.getInventory().addItem(item);
    }

    public void handleArrow(Items items, Player player, List<String> lore, int amount) {
        ItemStack item = new ItemStack(items.getMaterial());
        // The cast needs a material whose meta is PotionMeta; any other material throws
        // ClassCastException.
        PotionMeta potionMeta = (PotionMeta) item.getItemMeta();

        potionMeta.setColor(Color.WHITE);
        potionMeta.getPersistentDataContainer().set(NamespacedKey.minecraft(items.getMetaId()),
                PersistentDataType.STRING, items.name());
        potionMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', items.getName()));
        if (lore != null) {
            lore.replaceAll(textToTranslate -> ChatColor.translateAlternateColorCodes('&', textToTranslate));
            potionMeta.setLore(lore);
        }
        item.setItemMeta(potionMeta);
        item.setAmount(amount);
        player.getInventory().addItem(item);
    }
}
