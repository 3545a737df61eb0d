// Stand-in for the Bukkit API: an entity that can open an inventory.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends Entity {
    InventoryView openInventory(Inventory inventory);

    InventoryView getOpenInventory();
}
