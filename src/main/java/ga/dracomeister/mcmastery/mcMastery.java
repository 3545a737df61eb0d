package ga.dracomeister.mcmastery;

import ga.dracomeister.mcmastery.listeners.DamageListener;
import ga.dracomeister.mcmastery.listeners.InterfaceListener;
import ga.dracomeister.mcmastery.resources.AssetsHandler;
import ga.dracomeister.mcmastery.skills.Agility;
import ga.dracomeister.mcmastery.skills.Fortitude;
import ga.dracomeister.mcmastery.skills.Impact;
import ga.dracomeister.mcmastery.skills.Precision;
import ga.dracomeister.mcmastery.skills.Prowess;

import org.bukkit.plugin.java.JavaPlugin;

public class mcMastery extends JavaPlugin {
    private static mcMastery plugin;

    public static mcMastery getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        plugin = this;
        saveDefaultConfig();
        AssetsHandler.loadPlayerData();
        new SkillManager();
        // Without overwrite, Precision's id 3 moves up to 4 behind Agility.
        SkillManager.registerSkill(Prowess.class, false);
        SkillManager.registerSkill(Fortitude.class, false);
        SkillManager.registerSkill(Agility.class, false);
        SkillManager.registerSkill(Precision.class, false);
        SkillManager.registerSkill(Impact.class, false);
        getServer().getPluginManager().registerEvents(new DamageListener(), this);
        getServer().getPluginManager().registerEvents(new InterfaceListener(), this);
    }
}
