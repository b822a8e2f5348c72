// Stand-in for Minecraft 1.21.1 AreaEffectCloudEntity (class_1295).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A lingering cloud: after its wait time, every 5 ticks it gives its effects to living entities within its radius
 * (each again only after 20 ticks), grows or shrinks by radiusGrowth each tick and by radiusOnUse per use, and is gone
 * after wait time + duration or when its radius falls below 0.5.
 */
public class class_1295 extends class_1297 {
    private final List<class_1293> effects = new ArrayList<>();
    private final Map<class_1297, Integer> affectedEntities = new HashMap<>();
    private float radius = 3.0F;
    private int duration = 600;
    private int waitTime = 20;
    private int reapplicationDelay = 20;
    private float radiusOnUse;
    private float radiusGrowth;

    public class_1295(class_1299<? extends class_1295> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
        this.method_5814(this.method_23317(), this.method_23318(), this.method_23321());
    }

    public class_1295(class_1937 world, double x, double y, double z) {
        this(class_1299.field_6083, world);
        this.method_5814(x, y, z);
    }

    /**
     * No tracked values are declared here, unlike Minecraft, which tracks the radius, the waiting
     * flag and the particle so that clients see them.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected class_238 method_33332() {
        double r = this.radius;
        return new class_238(this.method_23317() - r, this.method_23318(), this.method_23321() - r,
                this.method_23317() + r, this.method_23318() + 0.5, this.method_23321() + r);
    }

    public float method_5599() {
        return this.radius;
    }

    public void method_5603(float radius) {
        if (!this.method_37908().field_9236) {
            this.radius = Math.max(0.0F, Math.min(32.0F, radius));
            this.method_5814(this.method_23317(), this.method_23318(), this.method_23321());
        }
    }

    public int method_5605() {
        return this.duration;
    }

    public void method_5604(int duration) {
        this.duration = duration;
    }

    public void method_5595(int waitTime) {
        this.waitTime = waitTime;
    }

    public void method_5609(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public void method_5596(float radiusGrowth) {
        this.radiusGrowth = radiusGrowth;
    }

    public void method_5610(class_1293 effect) {
        this.effects.add(effect);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().field_9236) {
            return;
        }
        if (this.field_6012 >= this.waitTime + this.duration) {
            this.method_31472();
            return;
        }
        if (this.field_6012 < this.waitTime) {
            return;
        }
        float r = this.radius;
        if (this.radiusGrowth != 0.0F) {
            r += this.radiusGrowth;
            if (r < 0.5F) {
                this.method_31472();
                return;
            }
            this.method_5603(r);
        }
        if (this.field_6012 % 5 != 0) {
            return;
        }
        this.affectedEntities.entrySet().removeIf(entry -> this.field_6012 >= entry.getValue());
        if (this.effects.isEmpty()) {
            this.affectedEntities.clear();
            return;
        }
        for (class_1309 living : this.method_37908().method_18467(class_1309.class, this.method_5829())) {
            if (this.affectedEntities.containsKey(living) || !living.method_5805()) {
                continue;
            }
            double dx = living.method_23317() - this.method_23317();
            double dz = living.method_23321() - this.method_23321();
            if (dx * dx + dz * dz > r * r) {
                continue;
            }
            this.affectedEntities.put(living, this.field_6012 + this.reapplicationDelay);
            // Every effect goes to addStatusEffect as a copy here, unlike Minecraft, which applies
            // instant effects at once and quarters the durations of the potion's base effects.
            for (class_1293 effect : this.effects) {
                living.method_37222(new class_1293(effect), this);
            }
            if (this.radiusOnUse != 0.0F) {
                r += this.radiusOnUse;
                if (r < 0.5F) {
                    this.method_31472();
                    return;
                }
                this.method_5603(r);
            }
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // Effects, reapplication delay and owner are not saved here, unlike Minecraft, which
        // writes them as well.
        nbt.method_10569("Duration", this.duration);
        nbt.method_10569("WaitTime", this.waitTime);
        nbt.method_10549("Radius", this.radius);
        nbt.method_10549("RadiusOnUse", this.radiusOnUse);
        nbt.method_10549("RadiusPerTick", this.radiusGrowth);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        this.duration = nbt.method_10550("Duration");
        this.waitTime = nbt.method_10550("WaitTime");
        this.radius = (float) nbt.method_10574("Radius");
        this.radiusOnUse = (float) nbt.method_10574("RadiusOnUse");
        this.radiusGrowth = (float) nbt.method_10574("RadiusPerTick");
        this.method_5814(this.method_23317(), this.method_23318(), this.method_23321());
    }
}
