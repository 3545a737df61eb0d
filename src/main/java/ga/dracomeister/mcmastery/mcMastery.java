/*
 * Plugin entry point: onEnable stores the instance in a static field that other classes reach
 * through getPlugin, copies the default config.yml if none is there, loads player data, creates a
 * SkillManager, registers five skills and then the damage and menu listeners. onCommand opens page
 * 1 of the skill menu for players and answers other senders with a message.
 */
package ga.dracomeister.mcmastery;

import ga.dracomeister.mcmastery.gui.SkillInterface;
import ga.dracomeister.mcmastery.listeners.DamageListener;
import ga.dracomeister.mcmastery.listeners.InterfaceListener;
import ga.dracomeister.mcmastery.resources.AssetsHandler;
import ga.dracomeister.mcmastery.skills.Agility;
import ga.dracomeister.mcmastery.skills.Fortitude;
import ga.dracomeister.mcmastery.skills.Impact;
import ga.dracomeister.mcmastery.skills.Precision;
import ga.dracomeister.mcmastery.skills.Prowess;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class mcMastery extends JavaPlugin {
    private static mcMastery plugin;

    public static mcMastery getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        // Must come first, because AssetsHandler.loadPlayerData reads the data folder through
        // getPlugin(), which is null before this line on a first enable.
        plugin = this;
        saveDefaultConfig();
        AssetsHandler.loadPlayerData();
        new SkillManager();
        // Registration order decides the ids: StartTest expects Prowess, Fortitude, Agility,
        // Precision and Impact at ids 1 to 5.
        SkillManager.registerSkill(Prowess.class, false);
        SkillManager.registerSkill(Fortitude.class, false);
        SkillManager.registerSkill(Agility.class, false);
        SkillManager.registerSkill(Precision.class, false);
        SkillManager.registerSkill(Impact.class, false);
        getServer().getPluginManager().registerEvents(new DamageListener(), this);
        getServer().getPluginManager().registerEvents(new InterfaceListener(), this);
    }

    /**
     * /skills opens page 1 of the skill menu for the player who typed it.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning true here and below keeps Bukkit from printing the command's usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players have skills.");
            return true;
        }
        try {
            ((Player) sender).openInventory(SkillInterface.SkillInterface((Player) sender, 1));
        } catch (IllegalAccessException | InstantiationException e) {
            // onCommand cannot declare the reflection exceptions from building the menu, so they
            // are rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return true;
    }
}
