// Stand-in: the game's mob, and any entity.
package net.minecraft;

import java.util.UUID;

public class class_1314 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};
    private double x, y, z;
    private float yaw, pitch;
    protected final Random field_5974 = new Random();
    public final Navigation field_6189 = new Navigation();

    public static class Random extends java.util.Random {
        public int method_39332(int min, int max) { return nextInt(min, max + 1); }
    }

    public static class Navigation {
        public void method_6340() {}
    }

    /**
     * The type argument is ignored here, while the game's entity keeps it as its type.
     */
    public class_1314(class_1299<? extends class_1314> type, class_1937 world) { this.world = world; }

    public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
    public void setStackInHand(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
    public String method_5845() { return uuid.toString(); }
    public UUID method_5667() { return uuid; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_1937 method_37908() { return world; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double method_5858(class_1314 o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }
    // Its box is the block it stands in.
    public class_2338 method_5829() { return method_24515(); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
}
