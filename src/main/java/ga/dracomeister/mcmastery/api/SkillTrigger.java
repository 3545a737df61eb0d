package ga.dracomeister.mcmastery.api;

import org.bukkit.entity.Entity;

public class SkillTrigger {
    /**
     * All fields are static: every instance shares one set of values, and each construct replaces
     * them for all. construct does not reset canceled; DamageListener clears it once at the start
     * of each hit.
     */
    private static Entity victim;
    private static Entity attacker;
    private static double victimLevel;
    private static double attackerLevel;
    private static double damage;
    private static boolean canceled;

    /**
     * Returns this so it chains after new SkillTrigger().
     */
    public SkillTrigger construct(double damage,double victimLevel,double attackerLevel,Entity victim,Entity attacker){
        SkillTrigger.damage = damage;
        SkillTrigger.victimLevel = victimLevel;
        SkillTrigger.attackerLevel = attackerLevel;
        SkillTrigger.victim = victim;
        SkillTrigger.attacker = attacker;
        return this;
    }

    public double getDamage(){
        return damage;
    }
    public double getVictimLevel(){
        return victimLevel;
    }
    public double getAttackerLevel(){
        return attackerLevel;
    }
    public Entity getVictim(){
        return victim;
    }
    public Entity getAttacker(){
        return attacker;
    }
    public boolean getCanceled(){
        return canceled;
    }
    public void setCanceled(boolean cancel){
        canceled = cancel;
    }

    }
