// Stand-in for Minecraft 1.21.1 BossBar (class_1259).
package net.minecraft;

import java.util.UUID;

/** A boss bar: name, fill percent, color and the darken-sky flag. */
public abstract class class_1259 {
    protected class_2561 field_5777;
    protected float field_5774;
    protected class_1260 field_5778;
    protected boolean field_5776;

    /**
     * Unlike Minecraft's BossBar, which keeps the uuid and style it is given, this stub drops both
     * arguments.
     */
    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
        this.field_5777 = name;
        this.field_5778 = color;
        this.field_5774 = 1.0F;
    }

    public class_2561 method_5414() {
        return this.field_5777;
    }

    public float method_5412() {
        return this.field_5774;
    }

    public void method_5408(float percent) {
        this.field_5774 = percent;
    }

    public class_1260 method_5420() {
        return this.field_5778;
    }

    public class_1259 method_5406(boolean darkenSky) {
        this.field_5776 = darkenSky;
        return this;
    }

    public enum class_1260 {
        field_5783("purple"),
        field_5784("red");

        private final String field_5781;

        class_1260(String name) {
            this.field_5781 = name;
        }

        public String method_5421() {
            return this.field_5781;
        }
    }

    public enum class_1261 {
        field_5795
    }
}
