// Stand-in for Minecraft 1.21.1 StatusEffect (class_1291).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A status effect kind: per-tick behaviour (canApplyUpdateEffect/applyUpdateEffect), attribute modifiers. */
public class class_1291 {
    private final Map<class_6880<class_1320>, AttributeModifierCreator> field_5885 = new LinkedHashMap<>();
    private String field_5883;

    protected class_1291(class_4081 category, int color) {
    }

    /** canApplyUpdateEffect: whether applyUpdateEffect runs this tick (duration left, amplifier) */
    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    /** applyUpdateEffect: false removes the effect */
    public boolean method_5572(class_1309 entity, int amplifier) {
        return true;
    }

    /** getTranslationKey: effect.<namespace>.<path> of its registry id */
    public String method_5567() {
        if (this.field_5883 == null) {
            class_2960 id = class_7923.field_41174.method_10221(this);
            this.field_5883 = id == null ? "effect.unregistered" : "effect." + id.method_12836() + "." + id.method_12832();
        }
        return this.field_5883;
    }

    /** addAttributeModifier: while active, the attribute gets amount x (amplifier + 1) */
    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) {
        this.field_5885.put(attribute, new AttributeModifierCreator(id, amount, operation));
        return this;
    }

    /** Host: onApplied for a living entity's attributes (Minecraft goes through its AttributeContainer). */
    void applyAttributeModifiers(class_1309 entity, int amplifier) {
        this.field_5885.forEach((attribute, creator) -> {
            class_1324 instance = entity.method_5996(attribute);
            if (instance != null) {
                instance.method_6200(creator.id());
                instance.method_26835(new class_1322(creator.id(), creator.amount() * (amplifier + 1), creator.operation()));
            }
        });
    }

    /** Host: onRemoved for a living entity's attributes. */
    void removeAttributeModifiers(class_1309 entity) {
        this.field_5885.forEach((attribute, creator) -> {
            class_1324 instance = entity.method_5996(attribute);
            if (instance != null) {
                instance.method_6200(creator.id());
            }
        });
    }

    private record AttributeModifierCreator(class_2960 id, double amount, class_1322.class_1323 operation) {
    }
}
