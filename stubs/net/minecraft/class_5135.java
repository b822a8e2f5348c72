// Stand-in for Minecraft 1.21.1 DefaultAttributeRegistry (class_5135).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Default attributes per living entity type: the vanilla ones here, the mod's added by FabricDefaultAttributeRegistry. */
public final class class_5135 {
    /** DEFAULT_ATTRIBUTE_REGISTRY; host-visible and writable (contract C5): FabricDefaultAttributeRegistry.register puts into it. */
    public static final Map<class_1299<? extends class_1309>, class_5132> field_23730 = new HashMap<>();

    static {
        // PLAYER: Minecraft's createPlayerAttributes (the parts the host uses)
        field_23730.put(class_1299.field_6097, class_1309.method_26827().method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23719, 0.1).method_26866());
        field_23730.put(class_1299.field_6051, class_1642.method_26940().method_26866());
        field_23730.put(class_1299.field_6137, class_1547.method_26905().method_26866());
        field_23730.put(class_1299.field_6046, class_1548.method_26908().method_26866());
        field_23730.put(class_1299.field_6079, class_1628.method_26923().method_26866());
        field_23730.put(class_1299.field_6085, class_1430.method_26883().method_26866());
        field_23730.put(class_1299.field_6055, class_1493.method_26897().method_26866());
        field_23730.put(class_1299.field_6077, class_1646.method_26955().method_26866());
        field_23730.put(class_1299.field_6147, class_1439.method_26886().method_26866());
        field_23730.put(class_1299.field_6091, class_1560.method_26910().method_26866());
    }

    private class_5135() {
    }

    /**
     * Null for any living type not listed above; Minecraft's map covers every living type.
     */
    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        return field_23730.get(type);
    }
}
