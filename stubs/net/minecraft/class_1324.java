// Stand-in for Minecraft 1.21.1 EntityAttributeInstance (class_1324).
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/** One attribute of one entity: base value and modifiers (by id); the value is recomputed on change. */
public class class_1324 {
    private final class_6880<class_1320> field_23700;
    private final Map<class_2960, class_1322> field_23702 = new LinkedHashMap<>();
    private final Map<class_2960, class_1322> field_23703 = new LinkedHashMap<>();
    private double field_23704;
    private boolean field_23705 = true;
    private double field_23706;
    private final Consumer<class_1324> field_23707;

    public class_1324(class_6880<class_1320> type, Consumer<class_1324> updateCallback) {
        this.field_23700 = type;
        this.field_23707 = updateCallback;
        this.field_23704 = type.comp_349().method_6169();
    }

    public class_6880<class_1320> method_6198() {
        return this.field_23700;
    }

    public double method_6201() {
        return this.field_23704;
    }

    public void method_6192(double baseValue) {
        if (baseValue != this.field_23704) {
            this.field_23704 = baseValue;
            this.method_26838();
        }
    }

    public Collection<class_1322> method_26834(class_1322.class_1323 operation) {
        return this.field_23702.values().stream().filter(m -> m.comp_2450() == operation).toList();
    }

    public class_1322 method_6199(class_2960 id) {
        return this.field_23702.get(id);
    }

    public boolean method_6196(class_2960 id) {
        return this.field_23702.containsKey(id);
    }

    /** addModifier: fails if one with the same id is there */
    private void addModifier(class_1322 modifier) {
        if (this.field_23702.putIfAbsent(modifier.comp_2447(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        this.method_26838();
    }

    public void method_26835(class_1322 modifier) {
        this.addModifier(modifier);
    }

    public boolean method_6200(class_2960 id) {
        class_1322 removed = this.field_23702.remove(id);
        if (removed == null) {
            return false;
        }
        this.field_23703.remove(id);
        this.method_26838();
        return true;
    }

    protected void method_26838() {
        this.field_23705 = true;
        // A null callback is skipped here, while Minecraft calls the update callback without a
        // null check.
        if (this.field_23707 != null) {
            this.field_23707.accept(this);
        }
    }

    public double method_6194() {
        if (this.field_23705) {
            this.field_23706 = this.method_26840();
            this.field_23705 = false;
        }
        return this.field_23706;
    }

    /** computeValue: base + ADD_VALUE, then + base x ADD_MULTIPLIED_BASE, then x (1 + ADD_MULTIPLIED_TOTAL) each */
    private double method_26840() {
        double base = this.field_23704;
        for (class_1322 m : this.method_26834(class_1322.class_1323.field_6328)) {
            base += m.comp_2449();
        }
        double value = base;
        for (class_1322 m : this.method_26834(class_1322.class_1323.field_6330)) {
            value += base * m.comp_2449();
        }
        for (class_1322 m : this.method_26834(class_1322.class_1323.field_6331)) {
            value *= 1.0 + m.comp_2449();
        }
        return this.field_23700.comp_349().method_6165(value);
    }

    public void method_26831(class_1324 other) {
        this.field_23704 = other.field_23704;
        this.field_23702.clear();
        this.field_23702.putAll(other.field_23702);
        this.field_23703.clear();
        this.field_23703.putAll(other.field_23703);
        this.method_26838();
    }
}
