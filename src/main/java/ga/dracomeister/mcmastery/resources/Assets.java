package ga.dracomeister.mcmastery.resources;

import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.mcMastery;

import org.bukkit.entity.Player;

/**
 * Reads and writes skill ranks by the paths in a skill class's SkillRegistry annotation. A class
 * without that annotation gets a null annotation, so every method here throws
 * NullPointerException.
 */
public class Assets {
    
    /**
     * Returns double value from player data file.
     * @param skillClass The skill class from which the data gets pulled from.
     * @param player The player whose data is being pulled from.
     * @return double value of the player "triplet"
     */
    public static double getRankDouble(Class<?> skillClass, Player player) {
        // playerPath is a format string whose %s becomes the player's UUID, so "%s.Agility" is
        // read from the key "<uuid>.Agility". A player without an entry gets the file's fallback
        // value.
        return AssetsHandler.getPlayerData().getDouble(String.format(skillClass.getAnnotation(SkillRegistry.class).playerPath(), player.getUniqueId()));
    }
    
    /**
     * Returns integer value from player data file.
     * @param skillClass The skill class from which the data gets pulled from.
     * @param player The player whose data is being pulled from.
     * @return integer value of the player "triplet"
     */
    public static double getRankInt(Class<?> skillClass, Player player) {
        return AssetsHandler.getPlayerData().getInt(String.format(skillClass.getAnnotation(SkillRegistry.class).playerPath(), player.getUniqueId()));
    }

    /**
     * Returns a double value from config file.
     * @param skillClass The skill class from which the data gets pulled from.
     * @return Double number of the config.
     */
    public static double getRankDouble(Class<?> skillClass) {
        // mobPath is used as written, with no formatting, so one value covers every mob for that
        // skill.
        return mcMastery.getPlugin().getConfig().getDouble(skillClass.getAnnotation(SkillRegistry.class).mobPath());
    }
    
    /**
     * Returns an integer value from config file.
     * @param skillClass The skill class from which the data gets pulled from.
     * @return Integer number of the config.
     */
    public static double getRankInt(Class<?> skillClass) {
        return mcMastery.getPlugin().getConfig().getInt(skillClass.getAnnotation(SkillRegistry.class).mobPath());
    }

    /**
     * Returns the max skill points allowed by the plugin.
     * @return maximum skill points allowed by plugin.
     */
    public static int getMaxSkillPoints() {
        // This key and the two below all live under the "Defaults" section of the config.
        return mcMastery.getPlugin().getConfig().getInt("Defaults.Maximum-Skill-Points");
    }
    
    /**
     * Returns the minimum skill points allowed by the plugin.
     * @return minimum skill points allowed by plugin.
     */
    public static int getMinimumSkillPoints() {
        return mcMastery.getPlugin().getConfig().getInt("Defaults.Minimum-Skill-Points");
    }
    
    /**
     * Returns the skill progression step.
     * @return skill progression step.
     */
    public static double getProgressionStep(){
        return mcMastery.getPlugin().getConfig().getDouble("Defaults.Progression-Step");
    }

    /**
     * Sets a value into player data file.
     * @param skillClass The skill class from which the data gets pulled from.
     * @param player Player to access UUID from.
     * @param value Value to set data.
     */
    public static void set(Class<?> skillClass, Player player, Object value) {
        // This builds the same UUID-based key as the player getters, so a value set here is the
        // one they read back.
        AssetsHandler.getPlayerData().set(String.format(skillClass.getAnnotation(SkillRegistry.class).playerPath(), player.getUniqueId()), value);
    }

    /**
     * Sets a value into config file.
     * @param skillClass The skill class from which the data gets pulled from.
     * @param value Value to set data.
     */
    public static void set(Class<?> skillClass, Object value) {
        // This changes the loaded config only; it reaches disk only when the plugin saves its
        // config.
        mcMastery.getPlugin().getConfig().set(skillClass.getAnnotation(SkillRegistry.class).mobPath(), value);
    }
}
