/*
 * Keeps playerdata.yml and its parsed contents in two static fields; loadPlayerData must run once
 * the plugin is enabled and before getPlayerData or savePlayerData, which read those fields.
 */
package ga.dracomeister.mcmastery.resources;

import ga.dracomeister.mcmastery.mcMastery;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The player data file, playerdata.yml in the plugin's data folder.
 */
public class AssetsHandler {
    private static File file;
    private static FileConfiguration playerData;

    public static void loadPlayerData() {
        file = new File(mcMastery.getPlugin().getDataFolder(), "playerdata.yml");
        playerData = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getPlayerData() {
        return playerData;
    }

    public static void savePlayerData() {
        try {
            playerData.save(file);
        } catch (IOException e) {
            // A failed save is only logged, so the in-memory data stays as it was and the next
            // save writes it all.
            mcMastery.getPlugin().getLogger().warning("Could not save " + file + ": " + e.getMessage());
        }
    }
}
