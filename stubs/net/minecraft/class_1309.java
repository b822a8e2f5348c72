// Stand-in for Minecraft 1.21.1 LivingEntity (class_1309).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A living entity: health, attributes (from DefaultAttributeRegistry) with modifiers, status effects that tick,
 * equipment and hands, item use, damage with hurt cooldown, armor and knockback, attacker tracking, death (onDeath →
 * drop → dropEquipment) and removal 20 ticks after death, in-wall and fall damage, and movement with gravity.
 */
public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1320>, class_1324> attributes;
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final EnumMap<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    public boolean field_6252;
    public int field_6279;
    public int field_6235;
    public int field_6213;
    public int field_6008;
    protected boolean field_6272;
    protected int field_6238;
    protected float field_6253;
    private class_1309 field_6274;
    private int field_6230;
    protected class_1799 field_6277 = class_1799.field_8037;
    protected int field_6222;
    private class_1268 activeHand = class_1268.field_5808;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        if (defaults == null) {
            defaults = method_26827().method_26866();
        }
        this.attributes = defaults.createInstances(this::onAttributeUpdated);
        this.health = this.method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    /** getAttributeInstance (null when the entity does not have the attribute) */
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return this.attributes.get(attribute);
    }

    public double method_45325(class_6880<class_1320> attribute) {
        class_1324 instance = this.method_5996(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.comp_349() + " on " + this);
        }
        return instance.method_6194();
    }

    private double attributeOr(class_6880<class_1320> attribute, double fallback) {
        class_1324 instance = this.method_5996(attribute);
        return instance == null ? fallback : instance.method_6194();
    }

    private void onAttributeUpdated(class_1324 instance) {
        if (this.attributes != null && instance.method_6198() == class_5134.field_23716 && this.health > this.method_6063()) {
            this.method_6033(this.method_6063());
        }
    }

    public float method_6032() {
        return this.health;
    }

    /** setHealth (0..max health) */
    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.method_6063()));
    }

    public final float method_6063() {
        // Falls back to 20 when the entity has no max health attribute, where the game's
        // getAttributeValue throws.
        return (float) this.attributeOr(class_5134.field_23716, 20.0);
    }

    public int method_6096() {
        // Falls back to 0 armor when the attribute is missing, instead of throwing as the game
        // does.
        return (int) Math.floor(this.attributeOr(class_5134.field_23724, 0.0));
    }

    public boolean method_29504() {
        return this.health <= 0.0F;
    }

    @Override
    public boolean method_5805() {
        return !this.method_31481() && this.health > 0.0F;
    }

    public boolean method_33190() {
        return true;
    }

    public boolean method_18395(class_1309 target) {
        if (target instanceof class_1657 && this.method_37908().method_8407() == class_1267.field_5801) {
            return false;
        }
        return target.method_33190();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.method_6076();
        this.method_6119();
        if (!this.method_31481()) {
            this.method_6007();
        }
    }

    @Override
    public void method_5670() {
        super.method_5670();
        boolean server = !this.method_37908().field_9236;
        if (server && this.method_5805() && this.method_5757()) {
            this.method_5643(this.method_48923().method_48822(), 1.0F);
        }
        if (this.field_6235 > 0) {
            this.field_6235--;
        }
        if (this.field_6008 > 0) {
            this.field_6008--;
        }
        if (this.method_29504()) {
            this.method_6108();
        }
        if (this.field_6238 > 0) {
            this.field_6238--;
        }
        if (this.field_6274 != null && (!this.field_6274.method_5805() || this.field_6012 - this.field_6230 > 100)) {
            this.method_6015(null);
        }
        if (server) {
            this.method_6050();
        }
    }

    /** updatePostDeath: removed 20 ticks after death */
    protected void method_6108() {
        this.field_6213++;
        if (this.field_6213 >= 20 && !this.method_37908().field_9236 && !this.method_31481()) {
            this.method_5650(class_1297.class_5529.field_26998);
        }
    }

    /** tickMovement: AI (server, while alive), then travel */
    public void method_6007() {
        if (!this.method_37908().field_9236 && !this.method_29504() && !this.field_6272) {
            this.method_6023();
        }
        // Unlike the game, travel always gets a zero input vector, so the entity moves only by its
        // current velocity, and jumping, swimming and pushing other entities are not simulated.
        this.method_6091(class_243.field_1353);
    }

    /** tickNewAi: mobs run their goals and controls here */
    protected void method_6023() {
    }

    /**
     * travel: moves by the velocity with plain block collision (climbing entities go up walls), then friction and
     * gravity: horizontal x0.546 on the ground or x0.91 in the air, vertical (v - gravity) x0.98.
     */
    public void method_6091(class_243 movementInput) {
        class_243 v = this.method_18798();
        boolean climbing = this.method_6101();
        if (climbing) {
            v = new class_243(Math.max(-0.15, Math.min(0.15, v.field_1352)), Math.max(v.field_1351, -0.15),
                    Math.max(-0.15, Math.min(0.15, v.field_1350)));
        }
        this.moveBy(v.field_1352, v.field_1351, v.field_1350);
        if (this.method_31481()) {
            return;
        }
        v = this.method_18798();
        if (this.field_5976 && climbing) {
            v = new class_243(v.field_1352, 0.2, v.field_1350);
        }
        // The ground factor is the default block slipperiness 0.6 times 0.91; this stub skips the
        // game's per-block slipperiness, fluid movement and gliding, so ice or water make no
        // difference.
        double friction = this.method_24828() ? 0.546 : 0.91;
        double vy = v.field_1351 - this.getFinalGravity();
        this.method_18800(v.field_1352 * friction, vy * 0.98, v.field_1350 * friction);
    }

    @Override
    protected double method_7490() {
        return 0.08;
    }

    /** isClimbing (no climbable blocks in this world; spiders and climbing parasites override) */
    public boolean method_6101() {
        return false;
    }

    public void method_6104(class_1268 hand) {
        if (!this.field_6252 || this.field_6279 >= this.method_6028() / 2 || this.field_6279 < 0) {
            this.field_6279 = -1;
            this.field_6252 = true;
        }
    }

    protected int method_6028() {
        // Fixed at 6, whereas the game shortens it by 1 + amplifier under Haste and lengthens it
        // by 2 × (1 + amplifier) under Mining Fatigue.
        return 6;
    }

    protected void method_6119() {
        if (this.field_6252) {
            this.field_6279++;
            if (this.field_6279 >= this.method_6028()) {
                this.field_6279 = 0;
                this.field_6252 = false;
            }
        } else {
            this.field_6279 = 0;
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // The game first rejects damage the entity is invulnerable to; this stub goes straight to
        // the hurt cooldown.
        if (this.method_37908().field_9236 || this.method_31481() || this.method_29504()) {
            return false;
        }
        amount = Math.max(0.0F, amount);
        boolean fresh = true;
        if (this.field_6008 > 10) {
            if (amount <= this.field_6253) {
                return false;
            }
            this.method_6074(source, amount - this.field_6253);
            this.field_6253 = amount;
            fresh = false;
        } else {
            this.field_6253 = amount;
            this.field_6008 = 20;
            this.method_6074(source, amount);
            this.field_6235 = 10;
        }
        class_1297 attacker = source.method_5529();
        if (attacker != null) {
            if (attacker instanceof class_1309 livingAttacker) {
                this.method_6015(livingAttacker);
            }
            if (attacker instanceof class_1657 player) {
                this.field_6238 = 100;
            }
        }
        class_1297 direct = source.method_5526();
        if (fresh && direct != null) {
            double dx = direct.method_23317() - this.method_23317();
            double dz = direct.method_23321() - this.method_23321();
            while (dx * dx + dz * dz < 1.0E-4) {
                dx = (Math.random() - Math.random()) * 0.01;
                dz = (Math.random() - Math.random()) * 0.01;
            }
            this.method_6005(0.4, dx, dz);
        }
        if (this.method_29504()) {
            this.method_6078(source);
        }
        return true;
    }

    /** applyDamage: armor, then health */
    protected void method_6074(class_1282 source, float amount) {
        // Only armor reduces damage here; the game also applies Resistance, protection
        // enchantments and absorption hearts before health drops.
        amount = this.method_6132(source, amount);
        if (amount != 0.0F) {
            this.method_6033(this.method_6032() - amount);
        }
    }

    /** applyArmorToDamage: Minecraft's armor formula, unless the damage type bypasses armor */
    protected float method_6132(class_1282 source, float amount) {
        if (source.method_48789(class_8111.BYPASSES_ARMOR)) {
            return amount;
        }
        float armor = this.method_6096();
        // The game divides damage by 2 + toughness / 4, but toughness is ignored here, so the
        // divisor is always 2. Armor 10 against 8 damage gives max(2, min(20, 10 - 4)) = 6, a
        // reduction of 6 / 25 = 0.24, and a result of 8 × 0.76 = 6.08.
        float reduction = Math.max(armor * 0.2F, Math.min(20.0F, armor - amount / 2.0F)) / 25.0F;
        return amount * (1.0F - reduction);
    }

    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - this.attributeOr(class_5134.field_23718, 0.0);
        if (strength <= 0.0) {
            return;
        }
        class_243 v = this.method_18798();
        class_243 push = new class_243(x, 0.0, z).method_1029().method_1021(strength);
        this.method_18800(v.field_1352 / 2.0 - push.field_1352,
                this.method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351,
                v.field_1350 / 2.0 - push.field_1350);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // The safe distance is fixed at 3 with no attribute multiplier, where the game reads the
        // safe-fall-distance and fall-damage-multiplier attributes; a 7.5-block fall at multiplier
        // 1 gives ceil(4.5) = 5.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            this.method_5643(damageSource, damage);
            return true;
        }
        return false;
    }

    @Override
    public void method_5768() {
        this.method_5643(this.method_48923().method_51847(), Float.MAX_VALUE);
    }

    /** onDeath: marks the entity dead and, on the server, drops its loot */
    public void method_6078(class_1282 damageSource) {
        if (this.method_31481() || this.field_6272) {
            return;
        }
        this.field_6272 = true;
        if (this.method_37908() instanceof class_3218 serverWorld) {
            this.method_16080(serverWorld, damageSource);
        }
    }

    /** drop: dropLoot then dropEquipment (recentlyHit = a player hit it in the last 100 ticks) */
    protected void method_16080(class_3218 world, class_1282 damageSource) {
        boolean recentlyHit = this.field_6238 > 0;
        this.method_16077(damageSource, recentlyHit);
        this.method_6099(world, damageSource, recentlyHit);
    }

    /** dropLoot: no loot tables here */
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {
    }

    protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {
    }

    public class_1309 method_6065() {
        return this.field_6274;
    }

    public void method_6015(class_1309 attacker) {
        this.field_6274 = attacker;
        this.field_6230 = this.field_6012;
    }

    public int method_6117() {
        return this.field_6230;
    }

    /**
     * tryAttack: hits the target with ATTACK_DAMAGE as a mob attack; on a hit, ATTACK_KNOCKBACK pushes a living target
     * away along the attacker's facing.
     */
    public boolean method_6121(class_1297 target) {
        float damage = (float) this.attributeOr(class_5134.field_23721, 0.0);
        boolean hit = target.method_5643(this.method_48923().method_48812(this), damage);
        if (hit) {
            double knockback = this.attributeOr(class_5134.field_23722, 0.0);
            if (knockback > 0.0 && target instanceof class_1309 living) {
                double yaw = Math.toRadians(this.method_36454());
                living.method_6005(knockback * 0.5, Math.sin(yaw), -Math.cos(yaw));
                this.method_18799(this.method_18798().method_18805(0.6, 1.0, 0.6));
            }
        }
        return hit;
    }

    /** canSee: no full solid block (isSolidBlock) on the line between the eyes */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != this.method_37908()) {
            return false;
        }
        class_243 from = this.method_33571();
        class_243 to = entity.method_33571();
        double distance = Math.sqrt(from.method_1025(to));
        if (distance > 128.0) {
            return false;
        }
        // Samples points a quarter block apart instead of the game's collision-shape raycast, so
        // only full solid blocks hide a target and an edge between samples can be missed; 10
        // blocks apart gives 40 steps and 39 sampled points.
        int steps = (int) Math.ceil(distance * 4.0);
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            class_2338 pos = class_2338.method_49637(from.field_1352 + (to.field_1352 - from.field_1352) * t,
                    from.field_1351 + (to.field_1351 - from.field_1351) * t, from.field_1350 + (to.field_1350 - from.field_1350) * t);
            if (this.method_37908().method_8320(pos).method_26212(this.method_37908(), pos)) {
                return false;
            }
        }
        return true;
    }

    public Collection<class_1293> method_6026() {
        return Collections.unmodifiableCollection(this.activeStatusEffects.values());
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return this.activeStatusEffects.containsKey(effect);
    }

    public final boolean method_6092(class_1293 effect) {
        return this.method_37222(effect, null);
    }

    /** addStatusEffect: new, or upgrades the one there (higher amplifier or longer duration) */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        if (!this.method_6049(effect)) {
            return false;
        }
        class_1293 existing = this.activeStatusEffects.get(effect.method_5579());
        if (existing == null) {
            this.activeStatusEffects.put(effect.method_5579(), effect);
            this.method_6020(effect, source);
            return true;
        }
        if (existing.method_5590(effect)) {
            this.method_6009(existing, true, source);
            return true;
        }
        return false;
    }

    public boolean method_6049(class_1293 effect) {
        // Always true here, whereas the game refuses some effects for entity types tagged as
        // immune to them.
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 removed = this.activeStatusEffects.remove(effect);
        if (removed == null) {
            return false;
        }
        this.method_6129(removed);
        return true;
    }

    protected void method_6020(class_1293 effect, class_1297 source) {
        effect.method_5579().comp_349().applyAttributeModifiers(this, effect.method_5578());
    }

    protected void method_6009(class_1293 effect, boolean reapplyEffect, class_1297 source) {
        if (reapplyEffect) {
            class_1291 type = effect.method_5579().comp_349();
            type.removeAttributeModifiers(this);
            type.applyAttributeModifiers(this, effect.method_5578());
        }
    }

    protected void method_6129(class_1293 effect) {
        effect.method_5579().comp_349().removeAttributeModifiers(this);
    }

    /** tickStatusEffects: each effect's update; finished ones are removed */
    protected void method_6050() {
        List<class_6880<class_1291>> types = new ArrayList<>(this.activeStatusEffects.keySet());
        for (class_6880<class_1291> type : types) {
            class_1293 effect = this.activeStatusEffects.get(type);
            if (effect == null) {
                continue;
            }
            if (!effect.method_5585(this, () -> this.method_6009(effect, true, null)) && this.activeStatusEffects.get(type) == effect) {
                this.activeStatusEffects.remove(type);
                this.method_6129(effect);
            }
        }
    }

    public class_1799 method_6118(class_1304 slot) {
        return this.equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        this.equipment.put(slot, stack == null ? class_1799.field_8037 : stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() {
        return this.method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return this.method_6118(class_1304.field_6171);
    }

    /** setCurrentHand: starts using the stack in that hand for its max use time */
    public void method_6019(class_1268 hand) {
        class_1799 stack = this.method_5998(hand);
        if (!stack.method_7960() && !this.method_6115()) {
            this.field_6277 = stack;
            this.field_6222 = stack.method_7935(this);
            this.activeHand = hand;
        }
    }

    public boolean method_6115() {
        return !this.field_6277.method_7960();
    }

    /** isBlocking: shields are not part of this world */
    public boolean method_6039() {
        return false;
    }

    /** tickActiveItemStack: counts the use time down; at 0 the item is consumed (finishUsing) */
    protected void method_6076() {
        if (!this.method_6115()) {
            return;
        }
        if (this.method_5998(this.activeHand) != this.field_6277) {
            this.method_6021();
            return;
        }
        if (--this.field_6222 <= 0 && !this.method_37908().field_9236) {
            this.method_6040();
        }
    }

    /** consumeItem: finishUsing, and the result goes into the hand */
    protected void method_6040() {
        if (!this.method_6115()) {
            return;
        }
        class_1268 hand = this.activeHand;
        class_1799 stack = this.field_6277;
        class_1799 result = stack.method_7910(this.method_37908(), this);
        if (result != stack) {
            this.method_6122(hand, result);
        }
        this.method_6021();
    }

    public void method_6021() {
        this.field_6277 = class_1799.field_8037;
        this.field_6222 = 0;
    }

    // --- sounds (not played: ambient and hurt sounds are ignored by the host) ---

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }

    protected float method_6107() {
        return 1.0F;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) {
            this.method_6033((float) nbt.method_10574("Health"));
        }
        class_2487 effects = nbt.method_10562("active_effects");
        for (String id : effects.method_10541()) {
            class_1291 type = class_7923.field_41174.method_10223(class_2960.method_60654(id));
            class_2487 e = effects.method_10562(id);
            if (type != null) {
                this.method_6092(new class_1293(class_7923.field_41174.method_47983(type), e.method_10550("duration"),
                        e.method_10550("amplifier"), e.method_10577("ambient"), e.method_10577("show_particles"), e.method_10577("show_icon")));
            }
        }
        this.field_6213 = nbt.method_10550("DeathTime");
        this.field_6235 = nbt.method_10550("HurtTime");
        if (nbt.method_10545("Attributes")) {
            class_2487 saved = nbt.method_10562("Attributes");
            this.attributes.forEach((attribute, instance) -> {
                String key = attribute.comp_349().method_26830();
                if (saved.method_10545(key)) {
                    instance.method_6192(saved.method_10574(key));
                }
            });
            if (nbt.method_10545("Health")) {
                this.method_6033((float) nbt.method_10574("Health"));
            }
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10549("Health", this.health);
        nbt.method_10569("DeathTime", this.field_6213);
        nbt.method_10569("HurtTime", this.field_6235);
        class_2487 effects = new class_2487();
        for (class_1293 effect : this.method_6026()) {
            class_2487 e = new class_2487();
            e.method_10569("duration", effect.method_5584());
            e.method_10569("amplifier", effect.method_5578());
            e.method_10556("ambient", effect.method_5591());
            e.method_10556("show_particles", effect.method_5592());
            e.method_10556("show_icon", effect.method_5581());
            effects.method_10566(class_7923.field_41174.method_10221(effect.method_5579().comp_349()).toString(), e);
        }
        nbt.method_10566("active_effects", effects);
        class_2487 saved = new class_2487();
        // Only base values are saved, keyed by translation key, so modifiers are lost on reload;
        // the game saves a list with ids and modifiers.
        this.attributes.forEach((attribute, instance) -> saved.method_10549(attribute.comp_349().method_26830(), instance.method_6201()));
        nbt.method_10566("Attributes", saved);
    }
}
