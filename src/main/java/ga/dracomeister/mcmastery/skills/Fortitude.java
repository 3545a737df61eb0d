/*
 * Turns the victim's level into a fraction that grows linearly with level, scaled by the
 * configured progression step, and returns it from process under the defense multiplier modifier
 * type. No randomness or messaging is involved; the result depends only on the level and the step.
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
 * Fortitude Skill: Fortitude ranks represent the ability to reduce incoming damage.
 */
@SkillRegistry(name = "Fortitude", id = 2, modifier = ModifierType.DEFENSE_MULTIPLIER, mobPath = "Mob-Data.Fortitude", playerPath = "%s.Fortitude")
@SkillInterface(displayName = "Fortitude", description = "Decrease incoming overall damages.", effectText = "Decrease incoming damage by :", primaryColor = ChatColor.DARK_AQUA, secondaryColor = ChatColor.AQUA, icon = Material.DIAMOND_CHESTPLATE, iconOn = Material.WOOL, iconOnData = 9, iconOff = Material.WOOL, iconOffData = 7)
public class Fortitude implements Skill {
    /**
     * Read from the config once, when the instance is built, so later config edits don't reach
     * this instance.
     */
    double progressionStep = Assets.getProgressionStep();
    
    @Override
    public double process(SkillTrigger t) {
        double level = t.getVictimLevel();
        // Level 10 with step 2 gives 0.2; level 0 gives 0, and a negative level or step gives a
        // negative fraction.
        return level*progressionStep/100;
    }
}
