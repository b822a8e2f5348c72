// Stand-in for Minecraft 1.21.1 Item (class_1792).
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS: filled by BlockItem (as Fabric's registry sync does), read by fromBlock. */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1792.class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public final int method_7882() {
        return maxCount;
    }

    /** Max damage from the settings (0: not damageable). Host-internal, read by ItemStack. */
    int maxDamage() {
        return maxDamage;
    }

    /** use: by default nothing happens and the stack stays in the hand. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return stack;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        return 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    /** postHit: true when the hit counts as a use of the item. */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public boolean method_7886(class_1799 stack) {
        return false;
    }

    /** getTranslationKey: "item.<namespace>.<path>" from the registry id. */
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_2561 method_7848() {
        return class_2561.method_43471(method_7876());
    }

    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41178.method_10221(this));
    }

    // Stand-in for Minecraft 1.21.1 Item.Settings (class_1792.class_1793).
    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        public class_1793() {
        }

        public class_1792.class_1793 method_7889(int maxCount) {
            if (maxCount < 1 || maxCount > 99) {
                throw new IllegalArgumentException("Item max count must be in 1..99, got " + maxCount);
            }
            this.maxCount = maxCount;
            return this;
        }

        /** maxDamage: a damageable item does not stack. */
        public class_1792.class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        /** Host-internal: the durability a tool material gives when the settings name none. */
        class_1792.class_1793 maxDamageIfAbsent(int maxDamage) {
            return this.maxDamage > 0 ? this : method_7895(maxDamage);
        }
    }

    // Stand-in for Minecraft 1.21.1 Item.TooltipContext (class_1792.class_9635).
    public interface class_9635 {
        class_1792.class_9635 field_51353 = new class_1792.class_9635() {
        };
    }
}
