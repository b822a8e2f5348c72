// Stand-in for Minecraft 1.21.1 ClientWorld (class_638): the client's view of the integrated server's world.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public class class_638 extends class_1937 {
    private final class_1937 server;

    /** Host-only: in single player the client sees the integrated server's world (the stand-in has no entity tracking). */
    public class_638(class_1937 server) {
        super(server.method_27983(), true);
        this.server = server;
    }

    @Override
    public long method_8510() {
        return server.method_8510();
    }

    @Override
    public long method_8532() {
        return server.method_8532();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return server.method_8320(pos);
    }

    @Override
    public class_1297 method_8469(int id) {
        return server.method_8469(id);
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return server.method_8333(except, box, predicate);
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        return server.method_8390(entityClass, box, predicate);
    }

    @Override
    public List<? extends class_1657> method_18456() {
        return server.method_18456();
    }

    /** addParticle: made by the client's particle manager. */
    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY,
                            double velocityZ) {
        class_310.method_1551().field_1713.method_3056(parameters, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** doRandomBlockDisplayTicks: as Minecraft, 667 tries a tick within 16 blocks of the player and 667 within 32. */
    public void method_2941(int centerX, int centerY, int centerZ) {
        for (int i = 0; i < 667; i++) {
            randomBlockDisplayTick(centerX, centerY, centerZ, 16);
            randomBlockDisplayTick(centerX, centerY, centerZ, 32);
        }
    }

    /** randomBlockDisplayTick: the block at a random offset (closer ones likelier) gets its display tick. */
    private void randomBlockDisplayTick(int centerX, int centerY, int centerZ, int radius) {
        class_2338 pos = new class_2338(centerX + field_9229.method_43048(radius) - field_9229.method_43048(radius),
                centerY + field_9229.method_43048(radius) - field_9229.method_43048(radius),
                centerZ + field_9229.method_43048(radius) - field_9229.method_43048(radius));
        class_2680 state = method_8320(pos);
        state.method_26204().method_9496(state, this, pos, field_9229);
    }

    /** getSkyColor: the plains sky blue, dimmed by the time of day. */
    public class_243 method_23777(class_243 cameraPos, float tickDelta) {
        float light = daylight();
        return new class_243(0.47 * light, 0.65 * light, light);
    }

    /** Host: the sky's brightness at this time of day (1 at noon, 0 at night), from the sun's angle as Minecraft's. */
    public float daylight() {
        double d = Math.floorMod(method_8532() - 6000L, 24000L) / 24000.0;
        double angle = (d * 2.0 + 0.5 - Math.cos(d * Math.PI) / 2.0) / 3.0;
        return (float) Math.max(0.0, Math.min(1.0, Math.cos(angle * 2.0 * Math.PI) * 2.0 + 0.5));
    }
}
