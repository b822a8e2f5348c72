/*
 * A one-shot area attack for a HivemindEntity. When its target is alive within range, method_6269
 * calls method_6104 and method_6121 on every living entity in range that is not a ParasiteAlly. It
 * pushes each one away horizontally, plays HIVEMIND_SLAM and sets a cooldown. method_6266 always
 * returns false, so each activation runs only its start step.
 */
package com.solrovan.ai.hunting;

import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.entity.tier3.HivemindEntity;
import com.solrovan.registry.ModSounds;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_238;
import net.minecraft.class_3419;

public class HivemindSlamGoal extends class_1352 {
    private final HivemindEntity hivemind;
    private final double range;
    private final float damage;
    private int cooldown = 0;

    public HivemindSlamGoal(HivemindEntity hivemind, double range, float damage) {
        this.hivemind = hivemind;
        this.range = range;
        this.damage = damage;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (cooldown > 0) {
            // Counts down once per method_6264 call, and no slam can start until it reaches 0.
            cooldown--;
            return false;
        }
        class_1309 target = hivemind.method_5968();
        return target != null && target.method_5805() && hivemind.method_5739(target) <= range;
    }

    @Override
    public boolean method_6266() {
        return false;
    }

    @Override
    public void method_6269() {
        hivemind.method_6104(class_1268.field_5808);
        List<class_1309> entities = hivemind.method_37908().method_8390(
            class_1309.class,
            new class_238(hivemind.method_24515()).method_1014(range),
            e -> !(e instanceof ParasiteAlly) && e.method_5805() && hivemind.method_5739(e) <= range
        );
        for (class_1309 entity : entities) {
            hivemind.method_6121(entity);
            double knockback = 1.5;
            double dx = entity.method_23317() - hivemind.method_23317();
            double dz = entity.method_23321() - hivemind.method_23321();
            double dist = Math.sqrt(dx * dx + dz * dz);
            // An entity at exactly the same X and Z gets no push, which avoids dividing by a zero
            // distance.
            if (dist > 0) {
                // The push is 1.5 horizontally plus 0.4 upward; for example dx 3 and dz 4 give
                // dist 5 and a push of (0.9, 0.4, 1.2).
                entity.method_5762(dx / dist * knockback, 0.4, dz / dist * knockback);
            }
        }
        hivemind.method_37908().method_8396(null, hivemind.method_24515(), ModSounds.HIVEMIND_SLAM, class_3419.field_15251, 2.0F, 0.5F);
        cooldown = 60 + hivemind.method_59922().method_43048(40);
    }
}
