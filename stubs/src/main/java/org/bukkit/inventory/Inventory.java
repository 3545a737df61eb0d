// Stand-in for the Bukkit API: a titled grid of item slots.
package org.bukkit.inventory;

public interface Inventory {
    String getName();

    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}
