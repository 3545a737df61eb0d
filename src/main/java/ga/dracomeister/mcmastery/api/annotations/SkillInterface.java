package ga.dracomeister.mcmastery.api.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.ChatColor;
import org.bukkit.Material;

/**
 * How gui.SkillInterface shows a skill: its icon, then level cells in iconOff, or iconOn once
 * acquired.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SkillInterface {
    String displayName();
    String description();
    String effectText();
    ChatColor primaryColor();
    ChatColor secondaryColor();
    Material icon();
    byte iconData() default 0;
    Material iconOn();
    byte iconOnData();
    Material iconOff();
    byte iconOffData();
}
