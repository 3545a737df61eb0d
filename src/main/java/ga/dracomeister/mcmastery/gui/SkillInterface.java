/*
 * Builds the 54-slot skill menu for one player and page, showing up to four registered skills in
 * id order. Each skill gets a row starting at slot 9, 18, 27 or 36: its icon, then eight level
 * items whose stack size is the level number, lit up to the player's rank. The title shows the
 * points left, and InterfaceListener reads that title, the page and the clicked stack size back to
 * apply a choice.
 */
package ga.dracomeister.mcmastery.gui;

import ga.dracomeister.mcmastery.SkillManager;
import ga.dracomeister.mcmastery.resources.Assets;
import ga.dracomeister.mcmastery.resources.ItemBuilder;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SkillInterface {
    /**
     * Read once when the class loads, so later changes in Assets don't reach the menu.
     */
    static int maxPoints = Assets.getMaxSkillPoints();
    static double progressionStep = Assets.getProgressionStep();

    public static Inventory SkillInterface(Player p, int page) throws IllegalAccessException, InstantiationException {
        // Let's check how many points we have left
        TreeMap<Integer, Class<?>> regAbilities = SkillManager.getSkills();
        int totalPoints = 0;
        for (Map.Entry<Integer, Class<?>> entry : regAbilities.entrySet()) {
            totalPoints += Assets.getRankInt(entry.getValue(), p);
        }

        // The Inventory!
        Inventory inv = Bukkit.createInventory(null, 54, ChatColor.DARK_GRAY.toString() + ChatColor.BOLD + (maxPoints - totalPoints) + " Skill Points");

        int per = 4;

        // Page p shows skill ids 4p-3 to 4p, and the offset of 36 slots per earlier page maps them
        // back to the same four rows; on page 2, id 5 gives 5*9-36 = 9.
        int pageStartTarget = (page * per) - per;
        int pageSlotModifier = 9 * (per * (page - 1));
        for (int clsNumber = 1 + pageStartTarget; clsNumber <= pageStartTarget + per && clsNumber <= regAbilities.size(); clsNumber++) {
            // Fetching by counter works because registerSkill keeps ids packed from 1; each class
            // must also carry the gui SkillInterface annotation read below.
            Class<?> cls = regAbilities.get(clsNumber);

            // This is where we fetch the whats and how we display it
            ga.dracomeister.mcmastery.api.annotations.SkillInterface guiAttributes = cls.getAnnotation(ga.dracomeister.mcmastery.api.annotations.SkillInterface.class);

            String displayName = guiAttributes.displayName();
            String description = guiAttributes.description();
            String effectText = guiAttributes.effectText();
            ChatColor primaryColor = guiAttributes.primaryColor();
            ChatColor secondaryColor = guiAttributes.secondaryColor();
            Material icon = guiAttributes.icon();
            byte iconData = guiAttributes.iconData();
            Material iconOn = guiAttributes.iconOn();
            byte iconOnData = guiAttributes.iconOnData();
            Material iconOff = guiAttributes.iconOff();
            byte iconOffData = guiAttributes.iconOffData();
            // Placing skill details panel
            ItemStack guiIcon = ItemBuilder.create(icon, 1, iconData, primaryColor.toString() + ChatColor.BOLD + displayName, ItemBuilder.list(null, secondaryColor + "Description:", primaryColor + "➤ " + ChatColor.GRAY + description));
            inv.setItem((clsNumber * 9) - pageSlotModifier, guiIcon);

            // Placing skill levels (all grey)
            for (int slot = (clsNumber * 9) - pageSlotModifier; slot < (clsNumber * 9) - pageSlotModifier + 8; slot++) {
                // The loop covers the row's first eight slots but places at slot+1, so levels 1 to
                // 8 fill the eight slots after the icon; with a progression step of 2.5, level 3
                // reads 7.5%.
                int skillAmount = slot - ((clsNumber * 9) - pageSlotModifier) + 1;
                ItemStack guiIconOff = ItemBuilder.create(iconOff, skillAmount, iconOffData, primaryColor.toString() + ChatColor.BOLD + displayName + " Level " + skillAmount, ItemBuilder.list(null, secondaryColor + "Upgrade:", primaryColor + "➤ " + ChatColor.DARK_GRAY + effectText + ChatColor.GRAY.toString() + ChatColor.BOLD + " " + skillAmount * progressionStep + "%"));
                inv.setItem(slot + 1, guiIconOff);
            }
            // Altering the states of the skill levels based on how many levels the player has acquired
            int level = (int) Assets.getRankDouble(cls, p);
            // Overwrites the first level items with the acquired version, one per rank the player
            // holds: rank 3 turns levels 1 to 3 on.
            for (int slot = (clsNumber * 9) - pageSlotModifier; slot <= level + ((clsNumber * 9) - pageSlotModifier) - 1; slot++) {
                int skillAmount = slot - ((clsNumber * 9) - pageSlotModifier) + 1;
                ItemStack guiIconOn = ItemBuilder.create(iconOn, skillAmount, iconOnData, primaryColor.toString() + ChatColor.BOLD + displayName + " Level " + level, ItemBuilder.list(null, secondaryColor + "Acquired:", primaryColor + "➤ " + ChatColor.GREEN + effectText + ChatColor.DARK_GREEN.toString() + ChatColor.BOLD + " " + skillAmount * progressionStep + "%"));
                inv.setItem(slot + 1, guiIconOn);
            }

        }
        // Buttons!
        inv.setItem(49, ItemBuilder.create(Material.BOOK_AND_QUILL, page, (byte) 0, ChatColor.GRAY + "Page " + page, null));
        // The book in slot 49 holds the page as its stack size; the previous-page arrow appears
        // only from page 2 on, its stack size being the target page.
        if (page - 1 >= 1) {
            inv.setItem(48, ItemBuilder.create(Material.ARROW, page - 1, (byte) 0, ChatColor.GRAY + "Page " + (page - 1), null));
        }
        // A next page exists when the id after this page's last is registered: on page 1, id 5.
        if (regAbilities.get((page * per) + 1) != null) {
            inv.setItem(50, ItemBuilder.create(Material.ARROW, page + 1, (byte) 0, ChatColor.GRAY + "Page " + (page + 1), null));
        }
        return inv;
    }

}
