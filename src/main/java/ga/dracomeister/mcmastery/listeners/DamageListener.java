/*
 * Rescales each entity-on-entity hit by asking every registered skill, in id order, for a value
 * and combining the values by their annotation's modifier type. Each skill sees the event's
 * original damage and both sides' ranks through a SkillTrigger, whose shared cancel flag can
 * cancel the hit.
 */
package ga.dracomeister.mcmastery.listeners;

import ga.dracomeister.mcmastery.SkillManager;
import ga.dracomeister.mcmastery.api.ModifierType;
import ga.dracomeister.mcmastery.api.SkillTrigger;
import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.api.interfaces.Skill;
import ga.dracomeister.mcmastery.resources.Assets;

import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamageListener implements Listener {


    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e) throws IllegalAccessException, InstantiationException {
        double damage = e.getDamage();
        double newDamage = 0;
        Entity victim = e.getEntity();
        Entity attacker = e.getDamager();
        double damageMultiplier = 1;
        double defenseMultiplier = 1;
        boolean canceled = false;
        // The trigger's fields are static, so a dodge from the last hit is cleared here.
        new SkillTrigger().setCanceled(false);

        for (Map.Entry<Integer, Class<?>> entry : SkillManager.getSkills().entrySet()) {
            Class<?> cls = entry.getValue();
            SkillRegistry attributes = cls.getAnnotation(SkillRegistry.class);
            double victimLevel;
            double attackerLevel;
            // Non-players get the single-argument rank lookup instead of a per-player one.
            if (victim instanceof Player)
                victimLevel = Assets.getRankDouble(cls, (Player) victim);
            else
                victimLevel = Assets.getRankDouble(cls);

            if (attacker instanceof Player)
                attackerLevel = Assets.getRankDouble(cls, (Player) attacker);
            else
                attackerLevel = Assets.getRankDouble(cls);

            SkillTrigger trigger = new SkillTrigger().construct(damage, victimLevel, attackerLevel, victim, attacker);
            // A new skill object per hit, so each skill class needs a no-argument constructor
            // reachable by newInstance.
            double value = ((Skill) cls.newInstance()).process(trigger);
            // The flag is shared and reset only before the loop, so a cancel by any skill lasts to
            // the end unless a later skill clears it.
            canceled = trigger.getCanceled();

            // Skills of any other modifier type still run but leave damage unchanged.
            if (attributes.modifier() == ModifierType.DAMAGE_MULTIPLIER)
                damageMultiplier+=value;
            else
            if (attributes.modifier() == ModifierType.DEFENSE_MULTIPLIER)
                defenseMultiplier-=value;
            else
            if (attributes.modifier() == ModifierType.DAMAGE)
                newDamage+=value;
            else
            if (attributes.modifier() == ModifierType.DEFENSE)
                newDamage-=value;

        }

        if(canceled)
            e.setCancelled(true);

        // Multipliers apply first, flat amounts after: 10 damage, a DAMAGE_MULTIPLIER of 0.2, a
        // DEFENSE_MULTIPLIER of 0.1 and a DEFENSE of 1 give 10*1.2*0.9-1 = 9.8. Damage is set even
        // on a canceled hit.
        damage *= damageMultiplier;
        damage *= defenseMultiplier;
        damage += newDamage;

        e.setDamage(damage);


    }


}
