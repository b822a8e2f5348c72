// Stand-in for Minecraft 1.21.1 EndermanEntity (class_1560).
package net.minecraft;

/**
 * An enderman (minecraft:enderman): teleports away (requestTeleport) when hurt by something that is not a living
 * attacker, and now and then in daylight under open sky.
 */
public class class_1560 extends class_1588 {
    public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26910() {
        return class_1588.method_26918().method_26868(class_5134.field_23716, 40.0).method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 7.0).method_26868(class_5134.field_23717, 64.0);
    }

    @Override
    protected void method_5958() {
        // The chance is fixed here, unlike Minecraft, which scales it with the light level at the
        // enderman's eyes.
        if (this.method_5972() && this.field_5974.method_43057() * 30.0F < 0.8F) {
            this.method_5980(null);
            this.method_7029();
        }
        super.method_5958();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Projectiles hurt it here, unlike Minecraft, where the enderman dodges them by
        // teleporting and takes no damage.
        boolean damaged = super.method_5643(source, amount);
        if (damaged && !this.method_37908().field_9236 && this.method_5805() && !(source.method_5529() instanceof class_1309)
                && this.field_5974.method_43048(10) != 0) {
            this.method_7029();
        }
        return damaged;
    }

    /** teleportRandomly: up to 32 blocks away */
    protected boolean method_7029() {
        if (this.method_37908().field_9236 || !this.method_5805()) {
            return false;
        }
        double x = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 64.0;
        double y = this.method_23318() + (this.field_5974.method_43048(64) - 32);
        double z = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 64.0;
        return this.method_7024(x, y, z);
    }

    /** teleportTo: down to the first solid block, onto it if there is room */
    private boolean method_7024(double x, double y, double z) {
        class_1937 world = this.method_37908();
        int bx = (int) Math.floor(x);
        int bz = (int) Math.floor(z);
        int by = (int) Math.floor(y);
        int bottom = world.method_31607();
        while (by > bottom && !world.method_8320(new class_2338(bx, by - 1, bz)).method_51367()) {
            by--;
        }
        if (by <= bottom) {
            return false;
        }
        int height = (int) Math.ceil(this.method_17682());
        for (int dy = 0; dy < height; dy++) {
            if (world.method_8320(new class_2338(bx, by + dy, bz)).method_51367()) {
                return false;
            }
        }
        // Water at the destination does not stop the teleport here, and no sound plays, unlike
        // Minecraft.
        this.method_5859(bx + 0.5, by, bz + 0.5);
        this.method_5942().method_6340();
        return true;
    }
}
