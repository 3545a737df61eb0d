/*
 * Computes an outgoing-damage fraction from the attacker's level times the configured progression
 * step, returned from process under the damage multiplier modifier type.
 */
package ga.dracomeister.mcmastery.skills;

import ga.dracomeister.mcmastery.api.ModifierType;
import ga.dracomeister.mcmastery.api.SkillTrigger;
import ga.dracomeister.mcmastery.api.annotations.SkillInterface;
import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.api.interfaces.Skill;
import ga.dracomeister.mcmastery.resources.Assets;

import org.bukkit.ChatColor;
import org.bukkit.Material;

/**
 * Prowess Skill: Prowess ranks represent the increase in attack damage.
 */
@SkillRegistry(name = "Prowess", id = 1, modifier = ModifierType.DAMAGE_MULTIPLIER, mobPath = "Mob-Data.Prowess", playerPath = "%s.Prowess")
@SkillInterface(displayName = "Prowess", description = "Increase outgoing overall damage.", effectText = "Increase outgoing damage by :", primaryColor = ChatColor.DARK_RED, secondaryColor = ChatColor.RED, icon = Material.DIAMOND_SWORD, iconOn = Material.WOOL, iconOnData = 14, iconOff = Material.WOOL, iconOffData = 7)
public class Prowess implements Skill {
    /**
     * Taken from the config at construction and kept for the life of the instance.
     */
    double progressionStep = Assets.getProgressionStep();
    
    @Override
    public double process(SkillTrigger t) {
        double level = t.getAttackerLevel();
        // Level 25 with step 2 gives 0.5; level 0 gives 0, and a negative level or step gives a
        // negative fraction.
        return level*progressionStep/100;
    }
}
