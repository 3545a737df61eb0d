/*
 * Runtime-retained class annotation that SkillManager reads for a skill's id and name, and
 * DamageListener reads for modifier, which decides how the skill's returned value changes damage.
 */
package ga.dracomeister.mcmastery.api.annotations;

import ga.dracomeister.mcmastery.api.ModifierType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SkillRegistry {
    String name() default "";
    int id() default 0;
    ModifierType modifier() default ModifierType.OTHER;
    String mobPath() default "Mob-Data.Default";
    String playerPath() default "Mob-Data.Default";
    String permission() default "mcMastery.ability.default";
}
