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
 * Agility Skill: Agility ranks represent the ability to dodge a hit completely.
 */
@SkillRegistry(name = "Agility", id = 3, modifier = ModifierType.OTHER, mobPath = "Mob-Data.Agility", playerPath = "%s.Agility")
@SkillInterface(displayName = "Agility", description = "Chances of negating all damage.", effectText = "Increase dodging chances by :", primaryColor = ChatColor.DARK_PURPLE, secondaryColor = ChatColor.LIGHT_PURPLE, icon = Material.FEATHER, iconOn = Material.WOOL, iconOnData = 10, iconOff = Material.WOOL, iconOffData = 7)
public class Agility implements Skill {
    /**
     * The step is read once, when the skill is created, so later config changes don't affect this
     * instance.
     */
    double progressionStep = Assets.getProgressionStep();
    Random random = new Random();
    
    @Override
    public double process(SkillTrigger t) {
        double level = t.getVictimLevel();
        Entity attacker = t.getAttacker(), victim = t.getVictim();
        
        // nextInt(100) rolls 0 to 99, which must fall below level × step. Level 10 with step 2
        // dodges on rolls 0 to 19, a 20% chance. Level 0 never dodges, and 100 or more always does.
        if (level*progressionStep > random.nextInt(100)){
            attacker.sendMessage(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + victim.getName() + " dodged your attack.");
            victim.sendMessage(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "You swiftly dodged " + attacker.getName() + "'s attack!");
            // Cancelling the trigger is what negates the hit, since this skill returns no
            // modifier.
            t.setCanceled(true);
        }
        return 0;
    }
}
