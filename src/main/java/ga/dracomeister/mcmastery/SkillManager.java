/*
 * Keeps registered skill classes in one static map ordered by id. The constructor creates that
 * map, so an instance must exist before any static call, and each new instance empties it.
 */
package ga.dracomeister.mcmastery;

import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;

import java.util.Map;
import java.util.TreeMap;

public class SkillManager {
    private static TreeMap<Integer,Class<?>> skills;

    public SkillManager(){
        skills = new TreeMap<Integer,Class<?>>();
    }

    public static TreeMap<Integer,Class<?>> getSkills(){
        return skills;
    }

    public static void registerSkill(Class<?> cls, boolean overwrite){
        int id = cls.getAnnotation(SkillRegistry.class).id();
        // A zero id becomes 1, then the walk below moves it down until the key beneath is taken or
        // it reaches 1, keeping positive ids packed from 1: with keys 1 to 3, a request for 2
        // lands at 4, or replaces 2 if overwrite is set.
        if(id<=0)id++;
        while(!skills.containsKey(id-1)&&id-1!=0)id--;
        while(skills.containsKey(id)){
            if(overwrite){
                mcMastery.getPlugin().getLogger().info("Overwriting skill in ID " + id + " with " + cls);
                break;
            }
            id++;
        }
        skills.put(id,cls);
        mcMastery.getPlugin().getLogger().info("Registered skill named: " + cls.getAnnotation(SkillRegistry.class).name() + " with ID " + id + ".");
    }

    public static Class<?> getSkill(String name) {
        for(Map.Entry<Integer,Class<?>> entry: skills.entrySet()){
            if(entry.getValue().getAnnotation(SkillRegistry.class).name().equals(name)){
                return entry.getValue();
            }
        }
        return null;
    }

    public static Class<?> getSkill(int id) {
        return skills.get(id);
    }

}
