/*
 * Plays the example scene once with System.err captured, then checks the log text and the entity
 * state the scene left behind. The first tests only read the stored log. The later ones reuse the
 * shared allay and world, and reset the stream to watch what new ticks and hand-overs print.
 */
package isa.alml;

import static example.Example.*;
import static net.minecraft.class_1268.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class AllaymailTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static String log;

    @BeforeAll
    static void start() throws Exception {
        System.setErr(new PrintStream(out));
        main(null);
        // The scene's output is kept here apart from out, because deliveryAndHandOverRules resets
        // out before each of its own ticks.
        log = out.toString();
    }

    @Test
    void loaderStartsTheMod() { assertTrue(log.contains("INFO allaymail - Let's go, allay mail!")); }

    @Test
    void allayDeliversNamedMail() {
        assertEquals(steve.method_5667(), allay.method_18868().get(class_4140.field_38394));
        assertFalse(allay.method_18868().containsKey(class_4140.field_38395));
        // This is the squared distance, so the allay is at most about 4.4 blocks from Steve, who
        // stands at 20.5 64 0.5.
        assertTrue(allay.method_5858(steve) <= 19);
        assertTrue(log.contains("The allay " + allay.method_5845() + " has teleported to their delivery target."));
        assertTrue(log.contains("Steve sees on the action bar: An allay has brought you a Book. (gray)"));
    }

    @Test
    void handOversAreLogged() {
        assertTrue(log.contains("ALLAYMAIL: Allay " + allay.method_5845() + " has received a package from Alex."));
        // 20 64 0 is Steve's block, his coordinates floored.
        assertTrue(log.contains("ALLAYMAIL: The player Steve has taken a Book from the allay " + allay.method_5845() + " at 20 64 0"));
    }

    @Test
    void allayDoesNotGatherMail() {
        // When the scene logged this, the allay's hand was still empty, and there the stub's
        // canGather gives true for both items.
        assertTrue(log.contains("Gathers a book: false, a stick: true"));
        allay.setStackInHand(field_5808, book(" "));
        assertFalse(allay.canGather(new class_1799(class_1802.STICK)));
    }

    static class_1799 book(String title) { return new class_1799(class_1802.field_8360).with(class_9334.field_49606, new class_9302(new class_9302.Title(title))); }

    @Test
    void deliveryAndHandOverRules() {
        class_7298 near = new class_7298(class_1299.ALLAY, world);
        near.method_5808(20, 64, 3, 0, 0);
        // Only indexes 0 and 4 (i % 4 == 0) expect Steve as target: the book titled Steve but
        // named Alex, and the blank-titled book named Steve.
        class_1799[] stacks = {book("Steve").named("Alex"), book("Steve"), book(" ").named("Bob"), new class_1799(class_1802.STICK).named("Steve"), book(" ").named("Steve")};
        for (int i = 0; i < 5; i++) {
            near.method_18868().clear();
            near.setStackInHand(field_5808, stacks[i]);
            out.reset();
            near.tick();
            // The allay starts about 2.5 blocks from Steve, and these ticks must print nothing.
            assertEquals("", out.toString());
            assertEquals(i % 4 == 0 ? steve.method_5667() : null, near.method_18868().get(class_4140.field_38394));
        }
        // Fills x 17 to 23, y 63 to 65 and z -3 to 3 (147 = 7 × 7 × 3 blocks), walling in Steve's
        // block 20 64 0; for example, i = 146 gives 23 65 3.
        for (int i = 0; i < 147; i++) world.solid.add(new class_2338(17 + i % 7, 63 + i / 49, i / 7 % 7 - 3));
        near.method_5808(0, 64, 0, 0, 0);
        near.tick();
        near.interactMob(steve, field_5808);
        near.interactMob(alex, field_5810);
        near.setStackInHand(field_5808, stacks[3]);
        near.interactMob(alex, field_5808);
        near.interactMob(alex, field_5808);
        assertFalse(out.toString().matches("(?s).*(ALLAYMAIL|sees).*"));
    }
}
