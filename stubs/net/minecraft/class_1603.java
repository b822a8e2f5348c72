// Stand-in for Minecraft 1.21.1 RangedAttackMob (class_1603).
package net.minecraft;

/** A mob that attacks from afar; ProjectileAttackGoal and BowAttackGoal call shootAt. */
public interface class_1603 {
    void method_7105(class_1309 target, float pullProgress);
}
