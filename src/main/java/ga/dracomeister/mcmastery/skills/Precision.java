/*
 * Decides a critical hit from the attacker's level. A roll from 0 to 99 that falls below level ×
 * step messages both entities and returns the trigger's full damage as the skill's value;
 * otherwise it returns 0. The caller applies that value under the damage modifier type.
 */
package ga.dracomeister.mcmastery.skills;

import ga.dracomeister.mcmastery.api.ModifierType;
import ga.dracomeister.mcmastery.api.SkillTrigger;
import ga.dracomeister.mcmastery.api.annotations.SkillInterface;
import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.api.interfaces.Skill;
import ga.dracomeister.mcmastery.resources.Assets;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;

/**
 * Precision Skill: Precision ranks represent the chance of inflicting a critical hit.
 */
@SkillRegistry(name = "Precision", id = 4, modifier = ModifierType.DAMAGE, mobPath = "Mob-Data.Precision", playerPath = "%s.Precision")
@SkillInterface(displayName = "Precision", description = "Chances of double/critical damage.", effectText = "Increase critical chances by :", primaryColor = ChatColor.GOLD, secondaryColor = ChatColor.YELLOW, icon = Material.FLINT, iconOn = Material.WOOL, iconOnData = 1, iconOff = Material.WOOL, iconOffData = 7)
public class Precision implements Skill {
    /**
     * Read once when the instance is built, like the progression step in the other skills.
     */
    double progressionStep = Assets.getProgressionStep();
    Random random = new Random();
    
    @Override
    public double process(SkillTrigger t) {
        // Takes the attacker's level, unlike the skills that read the victim's level.
        double level = t.getAttackerLevel();
        Entity attacker = t.getAttacker(), victim = t.getVictim();
        // The roll is 0 to 99, below level × step. Level 10 with step 2 gives a 20% critical
        // chance.
        if (level*progressionStep > random.nextInt(100)){
            attacker.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + "Critical attack on " + victim.getName() + "!");
            victim.sendMessage(ChatColor.GOLD.toString() + ChatColor.BOLD + attacker.getName() + " attacked critically on you!");
            // With 7 damage on the trigger this returns 7; a failed roll falls through to 0.
            return t.getDamage();
        }
        return 0;
    }
}
