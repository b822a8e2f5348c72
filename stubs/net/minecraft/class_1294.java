// Stand-in for Minecraft 1.21.1 StatusEffects (class_1294).
package net.minecraft;

/** The vanilla status effects the mod uses, registered under their ids in Registries.STATUS_EFFECT. */
public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = method_5594("speed", new class_1291(class_4081.field_18271, 3402751) {
    }.method_5566(class_5134.field_23719, class_2960.method_60656("effect.speed"), 0.2, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5909 = method_5594("slowness", new class_1291(class_4081.field_18272, 9154528) {
    }.method_5566(class_5134.field_23719, class_2960.method_60656("effect.slowness"), -0.15, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5901 = method_5594("mining_fatigue", new class_1291(class_4081.field_18272, 4866583) {
    });
    public static final class_6880<class_1291> field_5916 = method_5594("nausea", new class_1291(class_4081.field_18272, 5578058) {
    });
    public static final class_6880<class_1291> field_5919 = method_5594("blindness", new class_1291(class_4081.field_18272, 2039587) {
    });
    /**
     * Minecraft's hunger adds exhaustion to a player on every tick. Here hunger has no per-tick
     * action, because the base class never runs an update.
     */
    public static final class_6880<class_1291> field_5903 = method_5594("hunger", new class_1291(class_4081.field_18272, 5797459) {
    });
    public static final class_6880<class_1291> field_5911 = method_5594("weakness", new class_1291(class_4081.field_18272, 4738376) {
    }.method_5566(class_5134.field_23721, class_2960.method_60656("effect.weakness"), -4.0, class_1322.class_1323.field_6328));
    /** POISON: 1 magic damage every 25 >> amplifier ticks, never below 1 health */
    public static final class_6880<class_1291> field_5899 = method_5594("poison", new class_1291(class_4081.field_18272, 8889187) {
        @Override
        public boolean method_5552(int duration, int amplifier) {
            int interval = 25 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }

        @Override
        public boolean method_5572(class_1309 entity, int amplifier) {
            if (entity.method_6032() > 1.0F) {
                entity.method_5643(entity.method_48923().method_48831(), 1.0F);
            }
            return true;
        }
    });
    /** WITHER: 1 wither damage every 40 >> amplifier ticks */
    public static final class_6880<class_1291> field_5920 = method_5594("wither", new class_1291(class_4081.field_18272, 7561558) {
        @Override
        public boolean method_5552(int duration, int amplifier) {
            int interval = 40 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }

        @Override
        public boolean method_5572(class_1309 entity, int amplifier) {
            entity.method_5643(entity.method_48923().method_48832(), 1.0F);
            return true;
        }
    });

    private class_1294() {
    }

    private static class_6880<class_1291> method_5594(String id, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), effect);
    }
}
