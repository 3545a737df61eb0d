/*
 * Rolls a knock-back chance from the attacker's level on each trigger. On success it messages both
 * entities and launches the victim along the direction the attacker is facing. The method returns
 * 0 whether or not the roll succeeds, so its whole effect is the messages and the velocity change.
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
 * Impact Skill: Impact ranks represent the amount of chance of knocking enemies back.
 */
@SkillRegistry(name = "Impact", id = 5, modifier = ModifierType.PHYSICAL, mobPath = "Mob-Data.Impact", playerPath = "%s.Impact")
@SkillInterface(displayName = "Impact", description = "Chance of knocking back the enemy.", effectText = "Increase knock-back chances by :", primaryColor = ChatColor.DARK_BLUE, secondaryColor = ChatColor.BLUE, icon = Material.TNT, iconOn = Material.WOOL, iconOnData = 11, iconOff = Material.WOOL, iconOffData = 7)
public class Impact implements Skill {
    /**
     * Fixed at construction from the config, so it doesn't follow later config edits.
     */
    double progressionStep = Assets.getProgressionStep();
    Random random = new Random();
    
    @Override
    public double process(SkillTrigger t) {
        // Uses the attacker's level, not the victim's, so the attacker's rank sets both the chance
        // and the push strength.
        double level = t.getAttackerLevel();
        Entity attacker = t.getAttacker(), victim = t.getVictim();
        
        // Same roll as the other chance skills: 0 to 99, below level × step. Level 5 with step 4
        // knocks back on rolls 0 to 19.
        if (level*progressionStep > random.nextInt(100)) {
            attacker.sendMessage(ChatColor.BLUE.toString() + ChatColor.BOLD + "You knocked " + victim.getName() + " back!");
            victim.sendMessage(ChatColor.BLUE.toString() + ChatColor.BOLD + "You were knocked back by " + attacker.getName() + ".");
            
            // The push is the attacker's look direction scaled by 1 + level/4, so level 8 gives
            // three times the direction vector. setY runs after multiply, so the vertical speed is
            // 4 at every level.
            victim.setVelocity( attacker.getLocation().getDirection().multiply(1+(level/4)).setY(4));
        }
        return 0;
    }
}
