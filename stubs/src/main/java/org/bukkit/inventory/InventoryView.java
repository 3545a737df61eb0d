// Stand-in for the Bukkit API: the inventory that a player has open (top) above their own (bottom).
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
    private final HumanEntity player;
    private final Inventory top;
    private final Inventory bottom;

    public InventoryView(HumanEntity player, Inventory top, Inventory bottom) {
        this.player = player;
        this.top = top;
        this.bottom = bottom;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Inventory getBottomInventory() {
        return bottom;
    }

    /**
     * Raw slots number the top slots first, then the player's own: storage slots 9 to 35, then the
     * hotbar's 0 to 8.
     */
    public int convertSlot(int rawSlot) {
        if (rawSlot < top.getSize()) return rawSlot;
        int slot = rawSlot - top.getSize();
        return slot < 27 ? slot + 9 : slot - 27;
    }
}
