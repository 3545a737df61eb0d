// Stand-in for the Bukkit API: a stack of items, its data value and its meta.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short durability;
    private Meta meta = new Meta();

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    /**
     * A copy: changes reach the stack through setItemMeta.
     */
    public ItemMeta getItemMeta() {
        // A meta is given even for AIR, unlike Bukkit, where getItemMeta gives null for AIR.
        return meta.copy();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = ((Meta) meta).copy();
    }

    private static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public List<String> getLore() {
            return lore == null ? null : new ArrayList<String>(lore);
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<String>(lore);
        }

        Meta copy() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.lore = lore;
            return copy;
        }
    }
}
