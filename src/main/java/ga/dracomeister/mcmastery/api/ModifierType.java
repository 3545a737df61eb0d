package ga.dracomeister.mcmastery.api;

/**
 * How DamageListener applies a skill's result; PHYSICAL and OTHER skills act on their own.
 */
public enum ModifierType {
    DAMAGE_MULTIPLIER, DEFENSE_MULTIPLIER, DAMAGE, DEFENSE, PHYSICAL, OTHER
}
