/*
 * Tests DamageListener through the stub server by firing EntityDamageByEntityEvents between
 * players Alice and Bob and a zombie, then checking the damage, cancellation, messages and
 * velocity that result. Each test starts from a freshly enabled plugin with Alice's Precision and
 * Impact and Bob's Agility at -1, so those chance skills stay off unless a test raises one.
 */
package ga.dracomeister.mcmastery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ga.dracomeister.mcmastery.api.ModifierType;
import ga.dracomeister.mcmastery.api.SkillTrigger;
import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;
import ga.dracomeister.mcmastery.api.interfaces.Skill;
import ga.dracomeister.mcmastery.resources.Assets;
import ga.dracomeister.mcmastery.skills.Agility;
import ga.dracomeister.mcmastery.skills.Fortitude;
import ga.dracomeister.mcmastery.skills.Impact;
import ga.dracomeister.mcmastery.skills.Precision;
import ga.dracomeister.mcmastery.skills.Prowess;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.StubEntity;
import stubs.StubPlayer;
import stubs.StubServer;

/**
 * A level·step of 100 or more always passes a chance skill's roll, and a negative level never does.
 */
public class HitTest {
    /**
     * A new data folder per test keeps one test's player levels out of the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final StubServer server = new StubServer();
    private StubPlayer alice, bob;

    /**
     * Test-only skill that the listener adds as a flat 3 damage.
     */
    @SkillRegistry(name = "Sharp", modifier = ModifierType.DAMAGE)
    public static class Sharp implements Skill {
        public double process(SkillTrigger trigger) {
            return 3;
        }
    }

    /**
     * Test-only skill that the listener takes off as a flat 1 defense.
     */
    @SkillRegistry(name = "Shield", modifier = ModifierType.DEFENSE)
    public static class Shield implements Skill {
        public double process(SkillTrigger trigger) {
            return 1;
        }
    }

    @Before
    public void enable() throws Exception {
        server.enable(new mcMastery(), folder.newFolder());
        alice = (StubPlayer) server.entity("Alice");
        bob = (StubPlayer) server.entity("Bob");
        Assets.set(Precision.class, alice, -1);
        Assets.set(Impact.class, alice, -1);
        Assets.set(Agility.class, bob, -1);
    }

    private EntityDamageByEntityEvent hit(Entity attacker, Entity victim, double damage) {
        EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(attacker, victim, damage);
        server.callEvent(hit);
        return hit;
    }

    @Test
    public void multipliersApplyBeforeTheFlatSums() {
        SkillManager.registerSkill(Sharp.class, false);
        SkillManager.registerSkill(Shield.class, false);
        Assets.set(Prowess.class, alice, 10);
        Assets.set(Fortitude.class, bob, 5);
        EntityDamageByEntityEvent hit = hit(alice, bob, 10);
        // Expected 12.8: the base 10 is scaled by 1.2 from Prowess 10 and 0.9 from Fortitude 5 to
        // 10.8, then Sharp's +3 and Shield's −1 follow; summing first would give 12 × 1.08 =
        // 12.96.
        assertEquals(10 * 1.2 * 0.9 + 3 - 1, hit.getDamage(), 1e-9);
        assertFalse(hit.isCancelled());
    }

    @Test
    public void aDodgeCancelsThatHitOnly() {
        Assets.set(Agility.class, bob, 50);
        // A dodge sends one message to each side.
        assertTrue(hit(alice, bob, 6).isCancelled());
        assertEquals(1, alice.getMessages().size());
        assertEquals(1, bob.getMessages().size());

        // The next hit goes through once Agility is back at -1, so a dodge leaves nothing behind.
        Assets.set(Agility.class, bob, -1);
        assertFalse(hit(alice, bob, 6).isCancelled());
    }

    @Test
    public void aCriticalAddsTheHitsDamage() {
        Assets.set(Precision.class, alice, 50);
        // Set without a player, the level covers mobs; here it keeps the zombie from dodging.
        Assets.set(Agility.class, -1);
        StubEntity zombie = server.entity("mob:zombie");
        // A critical adds the hit's own 6 to it, giving 12.
        assertEquals(12, hit(alice, zombie, 6).getDamage(), 1e-9);
        assertEquals(1, alice.getMessages().size());
        assertEquals(1, zombie.getMessages().size());
    }

    @Test
    public void aMobsImpactFromTheConfigKnocksBack() {
        Assets.set(Impact.class, 50);
        Assets.set(Precision.class, -1);
        StubEntity zombie = server.entity("mob:zombie");
        hit(zombie, alice, 6);
        assertEquals(0, alice.getVelocity().getX(), 1e-9);
        assertEquals(4, alice.getVelocity().getY(), 1e-9);
        // Expected velocity (0, 4, 13.5): the push lies along z only, 1 + 50/4 for Impact 50.
        assertEquals(1 + 50 / 4.0, alice.getVelocity().getZ(), 1e-9);
        assertEquals(1, alice.getMessages().size());
        assertEquals(1, zombie.getMessages().size());
    }
}
