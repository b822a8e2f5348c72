// Stand-in for Minecraft 1.21.1 SwordItem (class_1829).
package net.minecraft;

public class class_1829 extends class_1792 {
    private final class_1832 material;

    public class_1829(class_1832 material, class_1792.class_1793 settings) {
        super(settings.maxDamageIfAbsent(material.method_8025()));
        this.material = material;
    }

    /** Host-internal: damage a hit with this sword adds to the holder's base attack (3 + the material's). */
    float attackBonus() {
        return 3.0f + material.method_8028();
    }

    /** postHit: a sword hit counts as a use. */
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }

    /** postDamageEntity: each hit wears the sword by 1. */
    @Override
    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7970(1, attacker, class_1304.field_6173);
    }
}
