/*
 * Targeting goal that drops its current target every 200 continue checks, so the mob picks a
 * target again.
 */
package com.solrovan.ai;

import java.util.function.Predicate;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1400;

public class InfectedTargetGoal<T extends class_1309> extends class_1400<T> {
    private int retargetTimer = 0;
    private static final int RETARGET_INTERVAL = 200; // 10 seconds

    public InfectedTargetGoal(class_1308 mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<class_1309> predicate) {
        super(mob, targetType, randomInterval, mustSee, mustReach, predicate);
    }

    @Override
    public void method_6269() {
        super.method_6269();
        this.retargetTimer = 0;
    }

    @Override
    public boolean method_6266() {
        retargetTimer++;
        // The counter counts continue calls, not targets. Calls 1 to 199 defer to super, and the
        // 200th returns false and resets the counter.
        if (retargetTimer >= RETARGET_INTERVAL) {
            retargetTimer = 0;
            return false; // Stop current target, let goal select again
        }
        return super.method_6266();
    }
}
