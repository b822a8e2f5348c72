// Stand-in for Minecraft 1.21.1 DamageSources (class_8109).
package net.minecraft;

/** Makes damage sources; a world holds one (World.getDamageSources), entities use their world's. */
public class class_8109 {
    private final class_1282 field_42297;
    private final class_1282 field_42299;
    private final class_1282 field_42302;
    private final class_1282 field_42307;
    private final class_1282 field_42310;
    private final class_1282 field_42311;
    private final class_1282 field_42312;
    private final class_1282 field_44867;

    /** Host-only constructor (Minecraft takes the registry manager; the damage types are in DamageTypes' host registry). */
    public class_8109() {
        this.field_42297 = this.method_48795(class_8111.field_42335);
        this.field_42299 = this.method_48795(class_8111.field_42337);
        this.field_42302 = this.method_48795(class_8111.field_42340);
        this.field_42307 = this.method_48795(class_8111.field_42345);
        this.field_42310 = this.method_48795(class_8111.field_42348);
        this.field_42311 = this.method_48795(class_8111.field_42349);
        this.field_42312 = this.method_48795(class_8111.field_42350);
        this.field_44867 = this.method_48795(class_8111.field_44869);
    }

    public final class_1282 method_48795(class_5321<class_8110> key) {
        return new class_1282(class_8111.entry(key));
    }

    public final class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) {
        return new class_1282(class_8111.entry(key), attacker);
    }

    public final class_1282 method_48797(class_5321<class_8110> key, class_1297 source, class_1297 attacker) {
        return new class_1282(class_8111.entry(key), source, attacker);
    }

    public class_1282 method_48794() {
        return this.field_42297;
    }

    public class_1282 method_48813() {
        return this.field_42299;
    }

    public class_1282 method_48822() {
        return this.field_42302;
    }

    public class_1282 method_48827() {
        return this.field_42307;
    }

    public class_1282 method_48830() {
        return this.field_42310;
    }

    public class_1282 method_48831() {
        return this.field_42311;
    }

    public class_1282 method_48832() {
        return this.field_42312;
    }

    public class_1282 method_51847() {
        return this.field_44867;
    }

    public class_1282 method_48812(class_1309 attacker) {
        return this.method_48796(class_8111.field_42360, attacker);
    }

    public class_1282 method_48802(class_1657 attacker) {
        return this.method_48796(class_8111.field_42320, attacker);
    }

    public class_1282 method_48800(class_1297 source, class_1309 attacker) {
        return this.method_48797(class_8111.field_42323, source, attacker);
    }
}
