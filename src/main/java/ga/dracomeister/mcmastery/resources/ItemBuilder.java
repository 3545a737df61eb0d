package ga.dracomeister.mcmastery.resources;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

    /**
     * An item with a display name and lore; a null lore means none.
     */
    public static ItemStack create(Material material, int amount, byte data, String name, List<String> lore) {
        ItemStack item = new ItemStack(material, amount, data);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * The lines as lore, null lines left out.
     */
    public static List<String> list(String... lines) {
        List<String> lore = new ArrayList<String>();
        for (String line : lines) {
            if (line != null) lore.add(line);
        }
        return lore;
    }
}
