// Stand-in for Minecraft 1.21.1 DamageSource (class_1282).
package net.minecraft;

/** A cause of damage: its type (with key and tags), the direct source entity, the attacker, and a position. */
public class class_1282 {
    private final class_6880<class_8110> field_42291;
    private final class_1297 field_42292;
    private final class_1297 field_42293;
    private final class_243 field_42294;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker, class_243 position) {
        this.field_42291 = type;
        this.field_42292 = attacker;
        this.field_42293 = source;
        this.field_42294 = position;
    }

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this(type, source, attacker, null);
    }

    public class_1282(class_6880<class_8110> type, class_243 position) {
        this(type, null, null, position);
    }

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null, null);
    }

    /** isDirect: the attacker is the direct source */
    public boolean method_60489() {
        return this.field_42292 == this.field_42293;
    }

    /** getSource: the entity that dealt the damage directly (a projectile, or the attacker itself) */
    public class_1297 method_5526() {
        return this.field_42293;
    }

    /** getAttacker: the entity responsible */
    public class_1297 method_5529() {
        return this.field_42292;
    }

    /** getPosition: the stored position, else the source entity's */
    public class_243 method_5510() {
        if (this.field_42294 != null) {
            return this.field_42294;
        }
        return this.field_42293 != null ? this.field_42293.method_19538() : null;
    }

    /** getStoredPosition */
    public class_243 method_48791() {
        return this.field_42294;
    }

    /** getName: the type's message id */
    public String method_5525() {
        return this.method_48792().msgId();
    }

    /** getExhaustion */
    public float method_5528() {
        return this.method_48792().exhaustion();
    }

    /** getType */
    public class_8110 method_48792() {
        return this.field_42291.comp_349();
    }

    /** getTypeRegistryEntry */
    public class_6880<class_8110> method_48793() {
        return this.field_42291;
    }

    /** isIn: the type's tags (e.g. DamageTypeTags.IS_FIRE) */
    public boolean method_48789(class_6862<class_8110> tag) {
        return this.field_42291.method_40220(tag);
    }

    /** isOf */
    public boolean method_49708(class_5321<class_8110> typeKey) {
        return this.field_42291.method_40225(typeKey);
    }

    /** getDeathMessage: "<name> died" in words of the type's message id */
    public class_2561 method_5506(class_1309 killed) {
        String who = killed.method_5476().getString();
        if (this.field_42292 != null) {
            return class_2561.method_43470(who + " was killed by " + this.field_42292.method_5476().getString() + " (" + this.method_5525() + ")");
        }
        return class_2561.method_43470(who + " died (" + this.method_5525() + ")");
    }

    @Override
    public String toString() {
        return "DamageSource (" + this.method_5525() + ")";
    }
}
