// Stand-in for Minecraft 1.21.1 StatusEffectInstance (class_1293).
package net.minecraft;

/** An active status effect: type, duration (-1 = infinite), amplifier, display flags. */
public class class_1293 implements Comparable<class_1293> {
    public static final int field_42106 = -1;

    private final class_6880<class_1291> field_5896;
    private int field_5895;
    private int field_5893;
    private boolean field_5892;
    private boolean field_5890;
    private boolean field_5889;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.field_5896 = effect;
        this.field_5895 = duration;
        this.field_5893 = Math.max(0, Math.min(255, amplifier));
        this.field_5892 = ambient;
        this.field_5890 = showParticles;
        this.field_5889 = showIcon;
    }

    public class_1293(class_1293 instance) {
        this(instance.field_5896, instance.field_5895, instance.field_5893, instance.field_5892, instance.field_5890, instance.field_5889);
    }

    public class_6880<class_1291> method_5579() {
        return this.field_5896;
    }

    public int method_5584() {
        return this.field_5895;
    }

    public int method_5578() {
        return this.field_5893;
    }

    public boolean method_5591() {
        return this.field_5892;
    }

    public boolean method_5592() {
        return this.field_5890;
    }

    public boolean method_5581() {
        return this.field_5889;
    }

    public boolean method_48559() {
        return this.field_5895 == field_42106;
    }

    public boolean method_48562() {
        return this.method_48559() || this.field_5895 > 0;
    }

    public boolean method_48561(class_1293 other) {
        return !this.method_48559() && (this.field_5895 < other.field_5895 || other.method_48559());
    }

    /** upgrade: takes the other's amplifier (if higher) or its longer duration (same amplifier) and its flags */
    public boolean method_5590(class_1293 that) {
        // No hidden effect is kept here: a stronger effect simply replaces this one and a weaker
        // but longer one is ignored, whereas Minecraft keeps the outlasting weaker effect hidden
        // until the stronger one ends.
        boolean changed = false;
        if (that.field_5893 > this.field_5893) {
            this.field_5893 = that.field_5893;
            this.field_5895 = that.field_5895;
            changed = true;
        } else if (this.method_48561(that) && that.field_5893 == this.field_5893) {
            this.field_5895 = that.field_5895;
            changed = true;
        }
        if ((!that.field_5892 && this.field_5892) || changed) {
            this.field_5892 = that.field_5892;
            changed = true;
        }
        if (that.field_5890 != this.field_5890) {
            this.field_5890 = that.field_5890;
            changed = true;
        }
        if (that.field_5889 != this.field_5889) {
            this.field_5889 = that.field_5889;
            changed = true;
        }
        return changed;
    }

    /**
     * update: one tick of the effect on the entity; runs applyUpdateEffect when canApplyUpdateEffect says so (with the
     * duration left, or the entity's age for infinite effects), then counts the duration down. False once it is over.
     */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        // overwriteCallback is never called in this stub, which has no hidden effects; Minecraft
        // runs it when a hidden effect takes over.
        if (this.method_48562()) {
            int ticks = this.method_48559() ? entity.field_6012 : this.field_5895;
            class_1291 effect = this.field_5896.comp_349();
            if (effect.method_5552(ticks, this.field_5893) && !effect.method_5572(entity, this.field_5893)) {
                this.field_5895 = 0;
            }
            this.method_5588();
        }
        return this.method_48562();
    }

    private int method_5588() {
        if (!this.method_48559() && this.field_5895 > 0) {
            this.field_5895--;
        }
        return this.field_5895;
    }

    public String method_5586() {
        return this.field_5896.comp_349().method_5567();
    }

    /** getDurationString: ticks left, or infinite */
    public String method_48563() {
        return this.method_48559() ? "infinite" : Integer.toString(this.field_5895);
    }

    @Override
    public String toString() {
        String text = this.method_5586() + (this.field_5893 > 0 ? " x " + (this.field_5893 + 1) : "") + ", Duration: " + this.method_48563();
        if (this.field_5892) {
            text += ", Ambient: true";
        }
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_1293 other && this.field_5895 == other.field_5895 && this.field_5893 == other.field_5893
                && this.field_5892 == other.field_5892 && this.field_5890 == other.field_5890 && this.field_5889 == other.field_5889
                && this.field_5896.equals(other.field_5896));
    }

    @Override
    public int hashCode() {
        return 31 * (31 * this.field_5896.hashCode() + this.field_5895) + this.field_5893;
    }

    @Override
    public int compareTo(class_1293 other) {
        // Duration alone orders effects here, so an infinite one (-1) sorts first; Minecraft also
        // weighs the ambient and infinite flags and the effect's color.
        return Integer.compare(this.field_5895, other.field_5895);
    }
}
