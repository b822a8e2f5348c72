// Stand-in for Minecraft 1.21.1 BossBar (class_1259).
package net.minecraft;

import java.util.UUID;

/** A boss bar: name, fill percent, color, style and sky/fog flags. */
public abstract class class_1259 {
    private final UUID field_5772;
    protected class_2561 field_5777;
    protected float field_5774;
    protected class_1260 field_5778;
    protected class_1261 field_5779;
    protected boolean field_5776;
    protected boolean field_5775;
    protected boolean field_5773;

    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
        this.field_5772 = uuid;
        this.field_5777 = name;
        this.field_5778 = color;
        this.field_5779 = style;
        this.field_5774 = 1.0F;
    }

    /** getUuid */
    public UUID method_5407() {
        return this.field_5772;
    }

    /** getName */
    public class_2561 method_5414() {
        return this.field_5777;
    }

    /** setName */
    public void method_5413(class_2561 name) {
        this.field_5777 = name;
    }

    /** getPercent */
    public float method_5412() {
        return this.field_5774;
    }

    /** setPercent */
    public void method_5408(float percent) {
        this.field_5774 = percent;
    }

    /** getColor */
    public class_1260 method_5420() {
        return this.field_5778;
    }

    /** setColor */
    public void method_5416(class_1260 color) {
        this.field_5778 = color;
    }

    /** getStyle */
    public class_1261 method_5415() {
        return this.field_5779;
    }

    /** setStyle */
    public void method_5409(class_1261 style) {
        this.field_5779 = style;
    }

    /** shouldDarkenSky */
    public boolean method_5417() {
        return this.field_5776;
    }

    /** setDarkenSky */
    public class_1259 method_5406(boolean darkenSky) {
        this.field_5776 = darkenSky;
        return this;
    }

    /** hasDragonMusic */
    public boolean method_5418() {
        return this.field_5775;
    }

    /** setDragonMusic */
    public class_1259 method_5410(boolean dragonMusic) {
        this.field_5775 = dragonMusic;
        return this;
    }

    /** shouldThickenFog */
    public boolean method_5419() {
        return this.field_5773;
    }

    /** setThickenFog */
    public class_1259 method_5411(boolean thickenFog) {
        this.field_5773 = thickenFog;
        return this;
    }

    /** Color (the two the mod uses) */
    public enum class_1260 {
        /** PURPLE */
        field_5783("purple", class_124.field_1064),
        /** RED */
        field_5784("red", class_124.field_1079);

        private final String field_5781;
        private final class_124 field_5787;

        class_1260(String name, class_124 format) {
            this.field_5781 = name;
            this.field_5787 = format;
        }

        /** getName */
        public String method_5421() {
            return this.field_5781;
        }

        /** getTextFormat */
        public class_124 method_5423() {
            return this.field_5787;
        }
    }

    /** Style */
    public enum class_1261 {
        /** PROGRESS */
        field_5795("progress");

        private final String field_5794;

        class_1261(String name) {
            this.field_5794 = name;
        }

        /** getName */
        public String method_5425() {
            return this.field_5794;
        }
    }
}
