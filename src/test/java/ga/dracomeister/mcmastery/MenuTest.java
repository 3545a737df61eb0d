/*
 * Tests the /skills menu as Alice: each test enables the plugin in a fresh folder and runs
 * onCommand, then fires InventoryClickEvents at raw slots of her open view. Each test then checks
 * the menu items, the points in the title, the stored levels and playerdata.yml. Skill rows begin
 * at slots 9, 18, 27 and 36 with the icon, followed by eight level cells; slot 49 shows the page
 * as its amount and slots 48 and 50 hold the page arrows.
 */
package ga.dracomeister.mcmastery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ga.dracomeister.mcmastery.resources.Assets;
import ga.dracomeister.mcmastery.skills.Agility;
import ga.dracomeister.mcmastery.skills.Prowess;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.StubEntity;
import stubs.StubPlayer;
import stubs.StubServer;

public class MenuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final StubServer server = new StubServer();
    private final mcMastery plugin = new mcMastery();
    private File dataFolder;
    private StubPlayer alice;

    @Before
    public void openMenu() throws Exception {
        dataFolder = folder.newFolder();
        server.enable(plugin, dataFolder);
        alice = (StubPlayer) server.entity("Alice");
        plugin.onCommand(alice, new Command("skills"), "skills", new String[0]);
    }

    private Inventory menu() {
        return alice.getOpenInventory().getTopInventory();
    }

    private void click(int slot) {
        server.callEvent(new InventoryClickEvent(alice.getOpenInventory(), slot));
    }

    @Test
    public void skillsOpensPageOneForPlayersOnly() {
        // A player with no levels starts with 20 points.
        assertTrue(menu().getName().endsWith(ChatColor.BOLD + "20 Skill Points"));
        assertEquals(Material.DIAMOND_SWORD, menu().getItem(9).getType());
        assertEquals(Material.DIAMOND_CHESTPLATE, menu().getItem(18).getType());
        assertEquals(Material.FEATHER, menu().getItem(27).getType());
        assertEquals(Material.FLINT, menu().getItem(36).getType());
        for (int level = 1; level <= 8; level++) {
            // The cell for level n sits at 9 + n with amount n; data 7 marks a level not yet
            // acquired.
            assertEquals(7, menu().getItem(9 + level).getDurability());
            assertEquals(level, menu().getItem(9 + level).getAmount());
        }
        assertEquals(1, menu().getItem(49).getAmount());
        assertEquals(Material.ARROW, menu().getItem(50).getType());
        // Page 1 has no back arrow.
        assertNull(menu().getItem(48));

        StubEntity zombie = server.entity("mob:zombie");
        // A zombie gets one message and no menu.
        plugin.onCommand(zombie, new Command("skills"), "skills", new String[0]);
        assertEquals(1, zombie.getMessages().size());
    }

    @Test
    public void aLevelCellSetsTheSkillAndSavesIt() {
        // Slot 12 is the third cell of the Prowess row, so Prowess becomes 3 and the points drop
        // from 20 to 17.
        click(12);
        assertEquals(3, Assets.getRankInt(Prowess.class, alice), 0);
        assertTrue(menu().getName().endsWith(ChatColor.BOLD + "17 Skill Points"));
        // Cells up to the level turn to data 14; the cell after it stays at 7.
        assertEquals(14, menu().getItem(12).getDurability());
        assertEquals(7, menu().getItem(13).getDurability());
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(dataFolder, "playerdata.yml"));
        // The level is written to the file at once, under the player's UUID and the skill name.
        assertEquals(3, saved.getInt(alice.getUniqueId() + ".Prowess"));

        // Raw slot 57 is the clicker's own slot 12, beside the menu's Prowess row.
        alice.getOpenInventory().getBottomInventory().setItem(12, new ItemStack(Material.FEATHER, 5, (short) 0));
        // getSlot gives 12 for this click as well, so only the raw slot tells it from the Prowess
        // cell; the level must stay 3.
        click(57);
        assertEquals(3, Assets.getRankInt(Prowess.class, alice), 0);
    }

    @Test
    public void aLevelIsCappedAtThePointsLeftPlusTheCurrentLevel() {
        // Prowess 8 leaves 12 points, Fortitude 8 leaves 4, and Agility's click on level 8 is
        // capped at 4 + 0 = 4, leaving 0.
        click(17);
        click(26);
        click(35);
        assertEquals(4, Assets.getRankInt(Agility.class, alice), 0);
        assertTrue(menu().getName().endsWith(ChatColor.BOLD + "0 Skill Points"));
    }

    @Test
    public void theIconResetsTheSkill() {
        click(12);
        // The icon at slot 9 drops Prowess to 0 and gives its 3 points back.
        click(9);
        assertEquals(0, Assets.getRankInt(Prowess.class, alice), 0);
        assertTrue(menu().getName().endsWith(ChatColor.BOLD + "20 Skill Points"));
    }

    @Test
    public void theArrowsTurnThePage() {
        // Page 2 starts with Impact, the fifth skill, at slot 9, since a page holds four rows.
        click(50);
        assertEquals(Material.TNT, menu().getItem(9).getType());
        assertEquals(2, menu().getItem(49).getAmount());
        click(48);
        assertEquals(Material.DIAMOND_SWORD, menu().getItem(9).getType());
    }
}
