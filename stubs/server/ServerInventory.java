// Stand-in for a player's inventory: 0-35 storage (0 the main hand), 39 helmet, 40 off hand; slots hold the stacks.
package server;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.*;

public class ServerInventory implements PlayerInventory {
    private static final int STORAGE = 36, HELMET = 39, OFF_HAND = 40;
    private final ItemStack[] slots = new ItemStack[41];
    private final String owner;

    public ServerInventory(String owner) { this.owner = owner; }

    private ItemStack get(int slot) {
        ItemStack item = slots[slot];
        return item == null || item.getAmount() <= 0 ? new ItemStack(Material.AIR) : item;
    }

    /**
     * Always slot 0; Bukkit's main hand is whichever hotbar slot is held.
     */
    public ItemStack getItemInMainHand() { return get(0); }
    /**
     * Stores the given stack itself, so later changes to it show in the slot; Bukkit stores a
     * copy.
     */
    public void setItemInMainHand(ItemStack item) { slots[0] = item; }
    public ItemStack getItemInOffHand() { return get(OFF_HAND); }
    public void setItemInOffHand(ItemStack item) { slots[OFF_HAND] = item; }
    public ItemStack getHelmet() { return get(HELMET); }
    public void setHelmet(ItemStack helmet) { slots[HELMET] = helmet; }

    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[slots.length];
        Arrays.setAll(contents, this::get);
        return contents;
    }

    /** Fills similar stacks first, then empty slots. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Echoes each added item to the console, which a server's addItem does not.
            Bukkit.console.accept(owner + " + " + items[i]);
            int amount = items[i].getAmount();
            for (int slot = 0; slot < 2 * STORAGE && amount > 0; slot++) {
                ItemStack stack = get(slot % STORAGE);
                boolean empty = stack.getType() == Material.AIR;
                if (slot < STORAGE ? !stack.isSimilar(items[i]) : !empty) {
                    continue;
                }
                if (empty) {
                    stack = slots[slot % STORAGE] = items[i].clone();
                    stack.setAmount(0);
                }
                int moved = Math.min(amount, stack.getType().getMaxStackSize() - stack.getAmount());
                stack.setAmount(stack.getAmount() + moved);
                amount -= moved;
            }
            leave(leftOver, i, items[i], amount);
        }
        return leftOver;
    }

    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int slot = 0; slot < slots.length && amount > 0; slot++) {
                ItemStack stack = get(slot);
                if (stack.isSimilar(items[i])) {
                    int taken = Math.min(amount, stack.getAmount());
                    amount -= taken;
                    if (taken == stack.getAmount()) {
                        slots[slot] = null;
                    } else {
                        stack.setAmount(stack.getAmount() - taken);
                    }
                }
            }
            leave(leftOver, i, items[i], amount);
        }
        return leftOver;
    }

    private static void leave(HashMap<Integer, ItemStack> leftOver, int index, ItemStack item, int amount) {
        if (amount > 0) {
            ItemStack rest = item.clone();
            rest.setAmount(amount);
            leftOver.put(index, rest);
        }
    }
}
