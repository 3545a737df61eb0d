/*
 * Enables the plugin on a stub server and checks the whole start: config.yml copied into the data
 * folder, the five skills at ids 1 to 5 in onEnable's order, and DamageListener acting on a hit.
 */
package ga.dracomeister.mcmastery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.resources.Assets;
import ga.dracomeister.mcmastery.skills.Agility;
import ga.dracomeister.mcmastery.skills.Fortitude;
import ga.dracomeister.mcmastery.skills.Impact;
import ga.dracomeister.mcmastery.skills.Precision;
import ga.dracomeister.mcmastery.skills.Prowess;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.StubServer;

public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void enableRegistersTheSkillsAndTheHitListener() throws Exception {
        StubServer server = new StubServer();
        File dataFolder = folder.newFolder();
        server.enable(new mcMastery(), dataFolder);

        assertTrue(new File(dataFolder, "config.yml").isFile());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), new ArrayList<Integer>(SkillManager.getSkills().keySet()));
        assertEquals(Arrays.<Class<?>>asList(Prowess.class, Fortitude.class, Agility.class, Precision.class, Impact.class),
                new ArrayList<Class<?>>(SkillManager.getSkills().values()));
        // The id in Precision's own annotation leads back to Precision, so its declared id matches
        // its place in the order.
        assertSame(Precision.class, SkillManager.getSkill(Precision.class.getAnnotation(SkillRegistry.class).id()));

        Player alice = (Player) server.entity("Alice");
        Assets.set(Prowess.class, alice, 5);
        // Precision, Impact and the mobs' Agility are set to -1 so no chance skill can change the
        // result.
        Assets.set(Precision.class, alice, -1);
        Assets.set(Impact.class, alice, -1);
        Assets.set(Agility.class, -1);
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(alice, server.entity("mob:zombie"), 10);
        server.callEvent(hit);
        // Prowess 5 raises 10 to 11, which with HitTest's 1.2 at level 10 fits 2% per level.
        assertEquals(11, hit.getDamage(), 1e-9);
    }
}
