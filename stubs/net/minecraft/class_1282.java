// Stand-in for Minecraft 1.21.1 DamageSource (class_1282).
package net.minecraft;

/** A cause of damage: its type (with key and tags), the direct source entity and the attacker. */
public class class_1282 {
    private final class_6880<class_8110> field_42291;
    private final class_1297 field_42292;
    private final class_1297 field_42293;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this.field_42291 = type;
        this.field_42292 = attacker;
        this.field_42293 = source;
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    /** getSource: the entity that dealt the damage directly (a projectile, or the attacker itself) */
    public class_1297 method_5526() {
        return this.field_42293;
    }

    public class_1297 method_5529() {
        return this.field_42292;
    }

    public String method_5525() {
        return this.method_48792().msgId();
    }

    public class_8110 method_48792() {
        return this.field_42291.comp_349();
    }

    public boolean method_48789(class_6862<class_8110> tag) {
        return this.field_42291.method_40220(tag);
    }

    public boolean method_49708(class_5321<class_8110> typeKey) {
        return this.field_42291.method_40225(typeKey);
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.method_5525() + ")";
    }
}
