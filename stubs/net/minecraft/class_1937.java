// Stand-in: the game's world.
package net.minecraft;

import java.util.*;
import org.slf4j.*;

public class class_1937 {
    static final Logger LOGGER = LoggerFactory.getLogger("game");
    private final List<class_1657> players = new ArrayList<>();
    public final Set<class_2338> solid = new HashSet<>();

    public List<class_1657> method_18456() { return players; }

    public void method_8396(class_1657 except, class_2338 at, class_3417.Sound sound, class_3419 category, float volume, float pitch) {
        LOGGER.info("Sound {} at {} {} {}, volume {}, pitch {}", sound.id(), at.method_10263(), at.method_10264(), at.method_10260(), volume, pitch);
    }

    /**
     * The space counts as free unless this one block is in solid, while the game tests block
     * collision shapes.
     */
    public boolean method_8587(class_1314 entity, class_2338 box) { return !solid.contains(box); }
}
