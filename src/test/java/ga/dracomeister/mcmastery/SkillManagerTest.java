/*
 * Tests the SkillManager registry: setup enables the plugin, creates a fresh SkillManager and
 * registers Zero with no id and Seven with id 7. Each test then adds Two, which asks for id 2,
 * with or without overwrite, or looks skills up, reading the map in key order.
 */
package ga.dracomeister.mcmastery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import ga.dracomeister.mcmastery.api.annotations.SkillRegistry;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stubs.StubServer;

public class SkillManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @SkillRegistry(name = "Zero")
    public static class Zero {
    }

    @SkillRegistry(name = "Seven", id = 7)
    public static class Seven {
    }

    @SkillRegistry(name = "Two", id = 2)
    public static class Two {
    }

    @Before
    public void emptyRegistry() throws Exception {
        new StubServer().enable(new mcMastery(), folder.newFolder());
        // The assertions expect only Zero, Seven and Two afterwards, so this SkillManager replaces
        // the five skills that enable registered.
        new SkillManager();
        SkillManager.registerSkill(Zero.class, false);
        SkillManager.registerSkill(Seven.class, false);
    }

    @Test
    public void idsStayGapFreeAndATakenIdMovesUp() {
        SkillManager.registerSkill(Two.class, false);
        // Zero takes 1 and Seven's 7 comes down to the next free id, 2; Two then finds 2 taken and
        // moves up to 3.
        assertEquals(Arrays.asList(1, 2, 3), new ArrayList<Integer>(SkillManager.getSkills().keySet()));
        assertEquals(Arrays.<Class<?>>asList(Zero.class, Seven.class, Two.class), new ArrayList<Class<?>>(SkillManager.getSkills().values()));
    }

    @Test
    public void overwriteReplacesTheSkillAtItsId() {
        // With overwrite Two replaces Seven at id 2, so the size stays 2.
        SkillManager.registerSkill(Two.class, true);
        assertEquals(2, SkillManager.getSkills().size());
        assertSame(Two.class, SkillManager.getSkill(2));
    }

    @Test
    public void getSkillFindsByNameOrId() {
        assertSame(Seven.class, SkillManager.getSkill("Seven"));
        assertSame(Zero.class, SkillManager.getSkill(1));
        // A name that no skill has gives null.
        assertNull(SkillManager.getSkill("Nine"));
    }
}
