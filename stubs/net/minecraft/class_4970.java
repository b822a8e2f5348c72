// Stand-in for Minecraft 1.21.1 AbstractBlock (class_4970).
package net.minecraft;

import java.util.Map;
import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    public class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    /** scheduledTick: a tick asked for with WorldAccess.scheduleBlockTick came due. */
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /** Block settings: what the mod sets (and copies from vanilla blocks), plus air and liquid. */
    public static class class_2251 {
        private class_3620 mapColor = class_3620.field_16008;
        private float hardness;
        private float resistance;
        private class_2498 soundGroup;
        private ToIntFunction<class_2680> luminance = state -> 0;
        private boolean collidable = true;
        private boolean opaque = true;
        private boolean toolRequired;
        private boolean isAir;
        private boolean liquid;

        private class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 from = block.field_23155;
            class_2251 s = new class_2251();
            s.mapColor = from.mapColor;
            s.hardness = from.hardness;
            s.resistance = from.resistance;
            s.soundGroup = from.soundGroup;
            s.luminance = from.luminance;
            s.collidable = from.collidable;
            s.opaque = from.opaque;
            s.toolRequired = from.toolRequired;
            s.isAir = from.isAir;
            s.liquid = from.liquid;
            return s;
        }

        public class_2251 method_31710(class_3620 color) {
            this.mapColor = color;
            return this;
        }

        /** noCollision: entities pass through; not opaque either. */
        public class_2251 method_9634() {
            this.collidable = false;
            this.opaque = false;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0f, resistance);
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_29292() {
            this.toolRequired = true;
            return this;
        }

        public class_2251 method_26250() {
            this.isAir = true;
            return this;
        }

        public class_2251 method_51177() {
            this.liquid = true;
            return this;
        }

        float resistance() {
            return resistance;
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> propertyMap) {
            super(block, propertyMap);
        }

        private class_2251 settings() {
            return field_24739.field_23155;
        }

        public class_2248 method_26204() {
            return field_24739;
        }

        public boolean method_27852(class_2248 block) {
            return field_24739 == block;
        }

        /** isIn: block tag membership (kept by Blocks). */
        public boolean method_26164(class_6862<class_2248> tag) {
            return class_2246.isInTag(field_24739, tag);
        }

        public boolean method_26215() {
            return settings().isAir;
        }

        /** getHardness (-1: unbreakable) */
        public float method_26214(class_1922 world, class_2338 pos) {
            return settings().hardness;
        }

        /** isSolid: a collidable, non-liquid block (leaves and glass-like blocks too). */
        public boolean method_51367() {
            class_2251 s = settings();
            return s.collidable && !s.isAir && !s.liquid;
        }

        public boolean method_51366() {
            // Every solid block counts here; Minecraft's also excludes cobwebs and bamboo
            // saplings.
            return method_51367();
        }

        /** isSolidBlock: a full opaque cube (suffocates, blocks sight). */
        public boolean method_26212(class_1922 world, class_2338 pos) {
            return method_51367() && settings().opaque;
        }

        public int method_26213() {
            return settings().luminance.applyAsInt((class_2680) this);
        }

        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) {
            field_24739.method_9548((class_2680) this, world, pos, entity);
        }

        public class_9062 method_55780(class_1799 stack, class_1937 world, class_1657 player, class_1268 hand,
                                       class_3965 hit) {
            return field_24739.method_55765(stack, (class_2680) this, world, hit.method_17777(), player, hand, hit);
        }

        /** Host: a liquid (water and its copies), for heightmaps and spawning. */
        boolean isLiquid() {
            return settings().liquid;
        }
    }
}
