// Stand-in for Minecraft 1.21.1 ItemCooldownManager (class_1796).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, class_1796.class_1797> field_8024 = new HashMap<>();
    private int field_8025;

    public class_1796() {
    }

    public boolean method_7904(class_1792 item) {
        return method_7905(item, 0.0f) > 0.0f;
    }

    /** getCooldownProgress: 1 just after set, falling to 0 at the end. */
    public float method_7905(class_1792 item, float tickDelta) {
        class_1796.class_1797 entry = field_8024.get(item);
        if (entry == null) {
            return 0.0f;
        }
        float total = entry.field_8027 - entry.field_8028;
        float left = entry.field_8027 - (field_8025 + tickDelta);
        return Math.max(0.0f, Math.min(1.0f, left / total));
    }

    /** update: one tick; ended cooldowns are dropped. */
    public void method_7903() {
        field_8025++;
        field_8024.values().removeIf(entry -> entry.field_8027 <= field_8025);
    }

    /** set: the item cannot be used for that many ticks. */
    public void method_7906(class_1792 item, int duration) {
        if (duration > 0) {
            field_8024.put(item, new class_1796.class_1797(field_8025, field_8025 + duration));
        } else {
            field_8024.remove(item);
        }
    }

    // Stand-in for Minecraft 1.21.1 ItemCooldownManager.Entry (class_1796.class_1797).
    static final class class_1797 {
        final int field_8028;
        final int field_8027;

        class_1797(int startTick, int endTick) {
            this.field_8028 = startTick;
            this.field_8027 = endTick;
        }
    }
}
