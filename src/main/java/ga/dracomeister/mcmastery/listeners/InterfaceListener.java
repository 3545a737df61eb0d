/*
 * Turns clicks in the skill menu into rank changes. Any click on a non-empty item in a window
 * whose title contains "Skill Points" is canceled; the arrows reopen the menu on another page, a
 * level item sets that skill's rank to the item's stack size within the points left, and a skill
 * icon resets it to 0, after which the menu is reopened and player data saved.
 */
package ga.dracomeister.mcmastery.listeners;

import ga.dracomeister.mcmastery.SkillManager;
import ga.dracomeister.mcmastery.gui.SkillInterface;
import ga.dracomeister.mcmastery.resources.Assets;
import ga.dracomeister.mcmastery.resources.AssetsHandler;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InterfaceListener implements Listener {

    @EventHandler
    public void onPlayerInteractInventory(InventoryClickEvent e) throws IllegalAccessException, InstantiationException {
        if (e.getInventory().getName() == null) return;
        if (e.getCurrentItem() == null) return;
        if (e.getCurrentItem().getType() != Material.AIR && e.getCurrentItem().getType() != null) {
            if (e.getInventory().getName().contains("Skill Points")) {
                e.setCancelled(true);
                Player p = (Player) e.getWhoClicked();
                // The raw slot: the clicker's own inventory numbers from 54 on, past every row.
                int slot = e.getRawSlot();
                // The page and chosen level come back from stack sizes set by SkillInterface: the
                // book in slot 49 holds the page, a level item holds its level.
                int page = e.getInventory().getItem(49).getAmount();
                int entry = e.getCurrentItem().getAmount();
                int per = 4;
                int row = 0;
                int totalPoints=0;
                int maxPoints = Assets.getMaxSkillPoints();
                for(Map.Entry<Integer,Class<?>> clsEntry : SkillManager.getSkills().entrySet()){
                    totalPoints+=Assets.getRankDouble(clsEntry.getValue(),p);
                }
                int remainingPoints = maxPoints-totalPoints;
                boolean reset = false;
                if (slot == 48)
                    p.openInventory(SkillInterface.SkillInterface(p, page - 1));
                if (slot == 50)
                    p.openInventory(SkillInterface.SkillInterface(p, page + 1));
                // The first slot of each skill row holds the skill icon, which resets the skill
                if (slot == 9 || slot == 18 || slot == 27 || slot == 36)
                    reset = true;

                if(slot>=9&&slot<=17)
                    row=1;
                if(slot>=18&&slot<=26)
                    row=2;
                if(slot>=27&&slot<=35)
                    row=3;
                if(slot>=36&&slot<=44)
                    row=4;
                // Arrow, book and own-inventory clicks match no row and stop here, so after a page
                // change nothing else is done.
                if(row==0)return;

                // Row r of page p is skill id 4(p-1)+r: page 2, row 3 gives 7.
                int clsEntry = page*per-per+row;
                Class<?> target = SkillManager.getSkills().get(clsEntry);
                int levelEntry = (int) Assets.getRankInt(target,p);
                if(!reset){
                    // The skill's current rank counts as free, since it is replaced: with 20 max
                    // points, 18 spent and this skill at 3, a click on level 8 sets 5.
                    if(entry>remainingPoints+levelEntry) entry = remainingPoints + levelEntry;
                    Assets.set(target, p, entry);
                }
                else{
                    Assets.set(target,p,0);
                }

                p.openInventory(SkillInterface.SkillInterface(p, page));
                AssetsHandler.savePlayerData();

            }
        }
    }
}
