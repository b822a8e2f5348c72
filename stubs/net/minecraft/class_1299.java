// Stand-in for Minecraft 1.21.1 EntityType (class_1299).
package net.minecraft;

import java.util.Optional;

/** An entity kind: its factory, spawn group, size, tracking range; the vanilla types the mod and host use. */
public class class_1299<T extends class_1297> {
    /**
     * Only these 13 vanilla types are registered in this stub, so a lookup by id finds no other;
     * Minecraft registers every entity type the game has.
     */
    public static final class_1299<class_1295> field_6083 = method_5895("area_effect_cloud",
            class_1300.<class_1295>method_5903(class_1295::new, class_1311.field_17715).method_19947().method_17687(6.0F, 0.5F)
                    .method_27299(10).method_27300(Integer.MAX_VALUE));
    public static final class_1299<class_1667> field_6122 = method_5895("arrow",
            class_1300.<class_1667>method_5903(class_1667::new, class_1311.field_17715).method_17687(0.5F, 0.5F).method_55687(0.13F)
                    .method_27299(4).method_27300(20));
    public static final class_1299<class_1542> field_6052 = method_5895("item",
            class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F).method_55687(0.2125F)
                    .method_27299(6).method_27300(20));
    /** PLAYER (players are made by the server, not by this type) */
    public static final class_1299<class_1657> field_6097 = method_5895("player",
            class_1300.<class_1657>method_5902(class_1311.field_17715).method_5904().method_5901().method_17687(0.6F, 1.8F)
                    .method_55687(1.62F).method_27299(32).method_27300(2));
    public static final class_1299<class_1642> field_6051 = method_5895("zombie",
            class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F).method_55687(1.74F)
                    .method_27299(8));
    public static final class_1299<class_1613> field_6137 = method_5895("skeleton",
            class_1300.<class_1613>method_5903(class_1613::new, class_1311.field_6302).method_17687(0.6F, 1.99F).method_55687(1.74F)
                    .method_27299(8));
    public static final class_1299<class_1548> field_6046 = method_5895("creeper",
            class_1300.<class_1548>method_5903(class_1548::new, class_1311.field_6302).method_17687(0.6F, 1.7F).method_27299(8));
    public static final class_1299<class_1628> field_6079 = method_5895("spider",
            class_1300.<class_1628>method_5903(class_1628::new, class_1311.field_6302).method_17687(1.4F, 0.9F).method_55687(0.65F)
                    .method_27299(8));
    public static final class_1299<class_1430> field_6085 = method_5895("cow",
            class_1300.<class_1430>method_5903(class_1430::new, class_1311.field_6294).method_17687(0.9F, 1.4F).method_55687(1.3F)
                    .method_27299(10));
    public static final class_1299<class_1493> field_6055 = method_5895("wolf",
            class_1300.<class_1493>method_5903(class_1493::new, class_1311.field_6294).method_17687(0.6F, 0.85F).method_55687(0.68F)
                    .method_27299(10));
    public static final class_1299<class_1646> field_6077 = method_5895("villager",
            class_1300.<class_1646>method_5903(class_1646::new, class_1311.field_17715).method_17687(0.6F, 1.95F).method_55687(1.62F)
                    .method_27299(10));
    public static final class_1299<class_1439> field_6147 = method_5895("iron_golem",
            class_1300.<class_1439>method_5903(class_1439::new, class_1311.field_17715).method_17687(1.4F, 2.7F).method_27299(10));
    public static final class_1299<class_1560> field_6091 = method_5895("enderman",
            class_1300.<class_1560>method_5903(class_1560::new, class_1311.field_6302).method_17687(0.6F, 2.9F).method_55687(2.55F)
                    .method_27299(8));

    private final class_4049<T> field_6101;
    private final class_1311 field_6094;
    private final boolean field_6056;
    private final boolean field_6072;
    private final boolean field_18981;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private final int field_24085;
    private final int field_24086;
    private String field_6106;

    class_1299(class_4049<T> factory, class_1311 spawnGroup, boolean saveable, boolean summonable, boolean fireImmune,
            float width, float height, float eyeHeight, int maxTrackDistance, int trackTickInterval) {
        this.field_6101 = factory;
        this.field_6094 = spawnGroup;
        this.field_6056 = saveable;
        this.field_6072 = summonable;
        this.field_18981 = fireImmune;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.field_24085 = maxTrackDistance;
        this.field_24086 = trackTickInterval;
    }

    private static <T extends class_1297> class_1299<T> method_5895(String id, class_1300<T> type) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), type.method_5905(id));
    }

    public static class_2960 method_5890(class_1299<?> type) {
        return class_7923.field_41177.method_10221(type);
    }

    /** get: the type registered under an id such as "minecraft:zombie" */
    public static Optional<class_1299<?>> method_5898(String id) {
        class_2960 parsed = class_2960.method_12829(id);
        return parsed == null ? Optional.empty() : class_7923.field_41177.method_17966(parsed);
    }

    /** create: a new entity of this type in the world (null for types that are not made by a factory) */
    public T method_5883(class_1937 world) {
        // The factory is called with no check here, while Minecraft first returns null when the
        // type is not enabled by the world's feature flags.
        return this.field_6101.create(this, world);
    }

    public class_1311 method_5891() {
        return this.field_6094;
    }

    public boolean method_5893() {
        return this.field_6056;
    }

    public boolean method_19946() {
        return this.field_18981;
    }

    public float method_17685() {
        return this.width;
    }

    public float method_17686() {
        return this.height;
    }

    /** Host-only: the eye height of the standing entity (Minecraft keeps it in EntityDimensions). */
    public float getEyeHeight() {
        return this.eyeHeight;
    }

    /** getMaxTrackDistance (in chunks) */
    public int method_18387() {
        return this.field_24085;
    }

    /** getTranslationKey: entity.<namespace>.<path> */
    public String method_5882() {
        if (this.field_6106 == null) {
            class_2960 id = method_5890(this);
            this.field_6106 = "entity." + id.method_12836() + "." + id.method_12832();
        }
        return this.field_6106;
    }

    public class_2561 method_5897() {
        return class_2561.method_43471(this.method_5882());
    }

    /** getEntityFromNbt: makes the entity named by the "id" in the compound and loads it */
    public static Optional<class_1297> method_5892(class_2487 nbt, class_1937 world) {
        // An unknown or unparsable id gives an empty result silently here; Minecraft also logs a
        // warning that it skips the entity.
        return method_5898(nbt.method_10558("id")).map(type -> {
            class_1297 entity = type.method_5883(world);
            if (entity != null) {
                entity.method_5651(nbt);
            }
            return entity;
        });
    }

    @Override
    public String toString() {
        return String.valueOf(method_5890(this));
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> field_6148;
        private final class_1311 field_6149;
        private boolean field_6151 = true;
        private boolean field_6150 = true;
        private boolean field_18982;
        private float width = 0.6F;
        private float height = 1.8F;
        private Float eyeHeight;
        private int field_24087 = 5;
        private int field_24088 = 3;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.field_6148 = factory;
            this.field_6149 = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public static <T extends class_1297> class_1300<T> method_5902(class_1311 spawnGroup) {
            return new class_1300<>((type, world) -> null, spawnGroup);
        }

        /** dimensions (eye height 85 % of the height unless set) */
        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_55687(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        public class_1300<T> method_5901() {
            this.field_6150 = false;
            return this;
        }

        public class_1300<T> method_5904() {
            this.field_6151 = false;
            return this;
        }

        public class_1300<T> method_19947() {
            this.field_18982 = true;
            return this;
        }

        /** maxTrackingRange (chunks) */
        public class_1300<T> method_27299(int maxTrackingRange) {
            this.field_24087 = maxTrackingRange;
            return this;
        }

        public class_1300<T> method_27300(int trackingTickInterval) {
            this.field_24088 = trackingTickInterval;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            float eye = this.eyeHeight != null ? this.eyeHeight : this.height * 0.85F;
            return new class_1299<>(this.field_6148, this.field_6149, this.field_6151, this.field_6150, this.field_18982,
                    this.width, this.height, eye, this.field_24087, this.field_24088);
        }
    }
}
