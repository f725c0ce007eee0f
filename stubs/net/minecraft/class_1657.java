// Stand-in: the game's player.
package net.minecraft;

public class class_1657 extends class_1314 {
    private final class_2561 name;

    public class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = class_2561.method_43470(name);
        // The player joins the world's player list on construction, unlike the game's player.
        world.method_18456().add(this);
    }

    public class_2561 method_5477() { return name; }

    public void method_7353(class_2561 text, boolean actionBar) {
        class_1937.LOGGER.info("{} sees{}: {} ({})", name, actionBar ? " on the action bar" : "", text, text.formatting());
    }
}
