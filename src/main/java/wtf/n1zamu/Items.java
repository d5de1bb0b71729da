/*
 * Defines the plugin's custom items as enum constants, each pairing a display name read from the
 * config at class initialisation with a base material and a tag key. Listeners and the command use
 * getItem to recognise a stack as one of these items by its persistent-data tag. The config must
 * therefore be loadable before any constant is first touched.
 */
package wtf.n1zamu;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public enum Items {
    SHEARS(ChatColor.translateAlternateColorCodes('&', NItems.getInstance().getConfig().getString("shearsName")), Material.SHEARS, "nshears"),
    DRACONID_TOTEM(ChatColor.translateAlternateColorCodes('&', NItems.getInstance().getConfig().getString("draconidName")), Material.TOTEM_OF_UNDYING, "draconid_totem"),
    WITCH_TOTEM(ChatColor.translateAlternateColorCodes('&', NItems.getInstance().getConfig().getString("witchName")), Material.TOTEM_OF_UNDYING, "witch_totem"),
    FARM_BALL(ChatColor.translateAlternateColorCodes('&', NItems.getInstance().getConfig().getString("farmName")), Material.PLAYER_HEAD, "farm_ball"),
    RANDOM_EGG(ChatColor.translateAlternateColorCodes('&', NItems.config().getString("randomEggName")), Material.PIG_SPAWN_EGG, "random_egg"),
    CLEAR_ARROW(ChatColor.translateAlternateColorCodes('&', NItems.config().getString("clearName")), Material.TIPPED_ARROW, "clear_arrow"),
    RANDOM_POTION(ChatColor.translateAlternateColorCodes('&', NItems.config().getString("randomPotName")), Material.POTION, "random_potion"),
    DRACULA_HEAD(ChatColor.translateAlternateColorCodes('&', NItems.config().getString("draculaName")), Material.PLAYER_HEAD, "dracula_head");

    /**
     * The fields are mutable through the setters, so a change affects every caller that shares the
     * constant.
     */
    private String name;
    private Material material;
    private String metaId;

    Items(String name, Material material, String metaId) {
        this.name = name;
        this.material = material;
        this.metaId = metaId;
    }
    public Material getMaterial() {
        return material;
    }

    public String getMetaId() {
        return metaId;
    }
    public String getName() {
        return name;
    }
    public void setMaterial(Material material) {
        this.material = material;
    }
    public void setMetaId(String metaId) {
        this.metaId = metaId;
    }
    public void setName(String name) {
        this.name = name;
    }

    // Reads the item's tag stored under the given item's key and maps it back to an Items constant
    public static Items getItem(ItemStack itemStack, Items item) {
        ItemMeta meta = itemStack.getItemMeta();
        if (meta != null) {
            // The key is in the minecraft namespace and named by the metaId of the item asked
            // about; the stored string must be an exact constant name, because valueOf throws
            // IllegalArgumentException for anything else.
            String name = meta.getPersistentDataContainer().get(NamespacedKey.minecraft(item.getMetaId()), PersistentDataType.STRING);
            // No tag under that key means the stack is not this item.
            if (name == null) return null;
            // The constant returned is the one named by the stored value, which need not be the
            // item passed in; callers only compare the result with null.
            return Items.valueOf(name);
        }
        return null;
    }

}
