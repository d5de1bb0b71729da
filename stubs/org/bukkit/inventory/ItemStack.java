// Stand-in for Bukkit's ItemStack: a material, an amount and item meta that is only handed out as a copy.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

import server.ServerItemMeta;

/**
 * No equals override, so stacks compare by identity; Bukkit's equals checks isSimilar and the
 * amount.
 */
public class ItemStack {
    private final Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setDurability(short durability) { this.durability = durability; }
    public ItemMeta getItemMeta() { return meta == null ? ServerItemMeta.of(type) : meta.clone(); }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? null : itemMeta.clone();
        return true;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && type == stack.type && durability == stack.durability && Objects.equals(getItemMeta(), stack.getItemMeta());
    }

    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.durability = durability;
        copy.meta = meta;
        return copy;
    }

    /**
     * Prints "amount TYPE meta"; Bukkit's reads "ItemStack{TYPE x amount, meta}".
     */
    public String toString() { return amount + " " + type + (meta == null ? "" : " " + meta); }
}
