package isa.alml;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import net.minecraft.*;
import org.junit.jupiter.api.*;

// Runs the example through the stand-in loader, which has Mixin apply the mixins.
class AllaymailTest {
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    static String log;

    @BeforeAll
    static void start() throws Exception {
        System.setErr(new PrintStream(out));
        main(null);
        log = out.toString();
    }

    @Test
    void loaderStartsTheMod() { assertTrue(log.contains("INFO allaymail - Let's go, allay mail!")); }

    @Test
    void allayDeliversNamedMail() {
        assertEquals(steve.method_5667(), allay.method_18868().get(class_4140.field_38394));
        assertFalse(allay.method_18868().containsKey(class_4140.field_38395));
        assertTrue(allay.method_5858(steve) <= 19);
        assertTrue(log.contains("The allay " + allay.method_5845() + " has teleported to their delivery target."));
        assertTrue(log.contains("Steve sees on the action bar: An allay has brought you a Book. (gray)"));
    }

    @Test
    void handOversAreLogged() {
        assertTrue(log.contains("ALLAYMAIL: Allay " + allay.method_5845() + " has received a package from Alex."));
        assertTrue(log.contains("ALLAYMAIL: The player Steve has taken a Book from the allay " + allay.method_5845() + " at 20 64 0"));
    }

    @Test
    void allayDoesNotGatherMail() {
        assertTrue(log.contains("Gathers a book: false, a stick: true"));
        allay.setStackInHand(class_1268.field_5808, new class_1799(class_1802.DIAMOND));
        assertFalse(allay.canGather(new class_1799(class_1802.STICK)));
    }

    @Test
    void allayStaysWhenEverySpotIsBlocked() {
        class_7298 other = new class_7298(class_1299.ALLAY, world);
        other.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_27023).named("Steve"));
        for (int i = 0; i < 147; i++) world.solidBlocks.add(new class_2338(17 + i % 7, 63 + i / 49, i / 7 % 7 - 3));
        out.reset();
        other.tick();
        assertFalse(out.toString().contains("teleported"));
        assertEquals(new class_2338(0, 0, 0), other.method_24515());
    }
}
