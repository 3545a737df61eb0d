/*
 * Skill contract: process takes one hit's trigger and returns a modifier value.
 */
package ga.dracomeister.mcmastery.api.interfaces;

import ga.dracomeister.mcmastery.api.SkillTrigger;

public interface Skill {

    double process(SkillTrigger trigger);

}
