// Stand-in for the game's run: it starts the mod and plays a scene.
package example;

import net.fabricmc.loader.StandInLoader;
import net.minecraft.*;
import org.slf4j.LoggerFactory;

public class Example {
    public static class_1937 world = new class_1937();
    public static class_1657 alex = new class_1657(world, "Alex"), steve = new class_1657(world, "Steve");
    public static class_7298 allay = new class_7298(class_1299.ALLAY, world);

    public static void main(String[] args) throws Exception {
        class_1268 hand = class_1268.field_5808;
        StandInLoader.startGame();
        steve.method_5808(20.5, 64, 0.5, 0, 0);
        allay.method_18868().method_18878(class_4140.field_38395, new class_4208(new class_2338(0, 63, 0)));
        LoggerFactory.getLogger("example").info("Gathers a book: {}, a stick: {}", allay.canGather(new class_1799(class_1802.field_8674)), allay.canGather(new class_1799(class_1802.STICK)));
        alex.setStackInHand(hand, new class_1799(class_1802.field_8674).named("Steve"));
        allay.interactMob(alex, hand);
        // Only one tick runs here, unlike the game, which ticks entities twenty times a second.
        allay.tick();
        allay.interactMob(steve, hand);
    }
}
