// Stand-in for the Bukkit API: a player clicks a slot of the inventory that they have open.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;
    private boolean cancelled;

    /**
     * Only the view and raw slot are taken, unlike Bukkit, whose constructor also takes the slot
     * type, click and action.
     */
    public InventoryClickEvent(InventoryView view, int rawSlot) {
        this.view = view;
        this.rawSlot = rawSlot;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public int getSlot() {
        return view.convertSlot(rawSlot);
    }

    public ItemStack getCurrentItem() {
        return (rawSlot < getInventory().getSize() ? getInventory() : view.getBottomInventory()).getItem(getSlot());
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
