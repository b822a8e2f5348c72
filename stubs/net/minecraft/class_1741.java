// Stand-in for Minecraft 1.21.1 ArmorMaterial (class_1741).
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Components in Minecraft's order: defense, enchantability, equipSound, repairIngredient, layers, toughness,
 * knockbackResistance (only enchantability's intermediary name, comp_2299, is in the tables; the others follow it).
 */
public record class_1741(Map<class_1738.class_8051, Integer> comp_2298, int comp_2299, class_6880<class_3414> comp_2300,
                         Supplier<class_1856> comp_2301, List<class_1741.class_9196> comp_2302, float comp_2303,
                         float comp_2304) {

    /** getProtection */
    public int method_48403(class_1738.class_8051 type) {
        return comp_2298.getOrDefault(type, 0);
    }

    // Stand-in for Minecraft 1.21.1 ArmorMaterial.Layer (class_1741.class_9196).
    public static final class class_9196 {
        private final class_2960 field_48841;
        private final String field_48842;
        private final boolean field_48843;

        public class_9196(class_2960 id) {
            this(id, "", false);
        }

        public class_9196(class_2960 id, String suffix, boolean dyeable) {
            this.field_48841 = id;
            this.field_48842 = suffix;
            this.field_48843 = dyeable;
        }

        /** getTexture: textures/models/armor/<path>_layer_<1|2><suffix>.png */
        public class_2960 method_56693(boolean secondLayer) {
            return class_2960.method_60655(field_48841.method_12836(), "textures/models/armor/" + field_48841.method_12832()
                    + "_layer_" + (secondLayer ? 2 : 1) + field_48842 + ".png");
        }
    }
}
