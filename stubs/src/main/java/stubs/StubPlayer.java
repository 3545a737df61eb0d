// Stand-in server: a player, who prints each inventory that they open.
package stubs;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class StubPlayer extends StubEntity implements Player {
    private final Inventory own = Bukkit.createInventory(null, 36, "Inventory");
    private InventoryView view;

    public StubPlayer(String name, UUID id) {
        super(name, id);
    }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(this, inventory, own);
        System.out.println(getName() + " opens \"" + plain(inventory.getName()) + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) continue;
            System.out.println("  " + slot + " " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount()
                    + " \"" + plain(item.getItemMeta().getDisplayName()) + "\" " + plain(String.valueOf(item.getItemMeta().getLore())));
        }
        return view;
    }

    public InventoryView getOpenInventory() {
        // Null until an inventory is opened, unlike Bukkit, which gives the player's own inventory
        // view.
        return view;
    }
}
