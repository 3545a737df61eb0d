// Stand-in for the Bukkit API: creates chest inventories.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public final class Bukkit {
    private Bukkit() {
    }

    /**
     * Any size is accepted, unlike Bukkit, which throws unless the size is a multiple of 9.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, final String title) {
        final ItemStack[] items = new ItemStack[size];
        return new Inventory() {
            public String getName() {
                return title;
            }

            public int getSize() {
                return items.length;
            }

            public ItemStack getItem(int index) {
                return items[index];
            }

            public void setItem(int index, ItemStack item) {
                items[index] = item;
            }
        };
    }
}
