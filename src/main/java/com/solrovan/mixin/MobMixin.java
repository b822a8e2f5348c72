/*
 * Hooks class_1308 in two ways. It vetoes target selection for ParasiteAlly mobs that are inside a
 * warding torch radius or distracted. Every 40 ticks it recomputes speed and damage modifiers. The
 * tick hook scales one pair of modifiers by the average corruption of the mob's chunk. For
 * AbstractParasite mobs only, it adds or removes a second pair as BloodMoonEvent turns on and off.
 * The fixed IDs declared here let the hook find and replace its own modifiers.
 */
package com.solrovan.mixin;

import com.solrovan.SolroVan;
import com.solrovan.ai.ParasiteWardTracker;
import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.event.BloodMoonEvent;
import com.solrovan.item.WardingTorchItem;
import com.solrovan.registry.ModAttachments;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2818;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobMixin {

    // Attribute modifiers must have unique IDs
    @Unique
    private static final class_2960 CORRUPTION_SPEED_ID =
            class_2960.method_60655(SolroVan.MOD_ID, "corruption_speed_boost");

    @Unique
    private static final class_2960 CORRUPTION_DAMAGE_ID =
            class_2960.method_60655(SolroVan.MOD_ID, "corruption_damage_boost");

    @Unique
    private static final class_2960 BLOOD_MOON_SPEED_ID =
            class_2960.method_60655(SolroVan.MOD_ID, "blood_moon_speed_boost");

    @Unique
    private static final class_2960 BLOOD_MOON_DAMAGE_ID =
            class_2960.method_60655(SolroVan.MOD_ID, "blood_moon_damage_boost");

    @Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
    private void solrovan_blockTargetInWard(class_1309 target, CallbackInfo ci) {
        // A null target skips every check, and the original method runs as normal.
        if (target == null) return;

        class_1308 self = (class_1308) (Object) this;

        // Only allies care about Warding Torches for targeting.
        if (!(self instanceof ParasiteAlly)) return;

        if (self.method_37908().field_9236) return;

        // If this parasite is in an area warded by a Warding Torch,
        // it is too scared (or confused) to feel aggression.
        if (WardingTorchItem.isInWardedArea(self.method_37908(), self.method_24515())) {
            // Cancelling at HEAD stops the original method from running, so this call has no
            // effect.
            ci.cancel();
            return;
        }

        // Distraction check: a distracted ally that is not a parasite
        // cannot pick a target.
        if (!(self instanceof AbstractParasite) && ParasiteWardTracker.isDistracted(self.method_5628())) {
            // The distraction test applies only to allies that are not AbstractParasite. It is
            // looked up in ParasiteWardTracker by the mob's method_5628 number.
            ci.cancel();
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void solrovan_boostInCorruptedArea(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;

        if (self.method_37908().field_9236) return;

        // Only check every 40 ticks (2 seconds)
        if (self.field_6012 % 40 != 0) return;

        // Get chunk corruption level
        class_2818 chunk = self.method_37908().method_8500(self.method_24515());
        ChunkCorruptionData corruption = chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);

        // A chunk with no corruption data counts as 0, which lands in the removal branch below.
        int avgCorruption = 0;
        if (corruption != null) {
            avgCorruption = corruption.getAverageCorruption();
        }

        class_1324 speedAttr = self.method_5996(class_5134.field_23719);
        class_1324 damageAttr = self.method_5996(class_5134.field_23721);

        if (avgCorruption >= 100) {
            // Calculate boost based on corruption level (10% to 40%)
            double factor = (avgCorruption - 100) / 155.0;
            // factor runs from 0 at an average of 100 to 1 at 255, so the boost is 0.1 at 100 and
            // 0.4 at 255. At 200 it is 0.1 + (100/155) * 0.3 ≈ 0.29.
            double speedBoost = 0.1 + (factor * 0.3);
            double damageBoost = 0.1 + (factor * 0.3);

            if (speedAttr != null) {
                // Removing the ID before adding lets the newly computed amount replace the old
                // one, rather than leaving two modifiers under one ID.
                speedAttr.method_6200(CORRUPTION_SPEED_ID);
                speedAttr.method_26835(new class_1322(CORRUPTION_SPEED_ID, speedBoost, class_1322.class_1323.field_6331));
            }
            if (damageAttr != null) {
                damageAttr.method_6200(CORRUPTION_DAMAGE_ID);
                damageAttr.method_26835(new class_1322(CORRUPTION_DAMAGE_ID, damageBoost, class_1322.class_1323.field_6331));
            }
        } else {
            // Remove boosts
            if (speedAttr != null) speedAttr.method_6200(CORRUPTION_SPEED_ID);
            // Below 100 both corruption modifiers are dropped, so a mob that leaves a corrupted
            // chunk loses its boost at the next 40-tick check.
            if (damageAttr != null) damageAttr.method_6200(CORRUPTION_DAMAGE_ID);
        }

        // Apply Blood Moon boost on top (only to parasites)
        if (self instanceof AbstractParasite) {
            if (BloodMoonEvent.isActive()) {
                float strengthMult = BloodMoonEvent.getStrengthMultiplier() - 1.0f; // 2.0 -> 1.0, 2.21 -> 1.21
                // The Blood Moon modifiers are added only when absent. The damage amount set at an
                // event's first check therefore stays until the event ends, even if
                // getStrengthMultiplier changes meanwhile.
                if (damageAttr != null && !damageAttr.method_6196(BLOOD_MOON_DAMAGE_ID)) {
                    damageAttr.method_26835(new class_1322(BLOOD_MOON_DAMAGE_ID, strengthMult, class_1322.class_1323.field_6331));
                }
                if (speedAttr != null && !speedAttr.method_6196(BLOOD_MOON_SPEED_ID)) {
                    speedAttr.method_26835(new class_1322(BLOOD_MOON_SPEED_ID, 0.1, class_1322.class_1323.field_6331));
                }
            } else {
                // Both Blood Moon modifiers are removed while no event is active. Mobs that are
                // not AbstractParasite never reach this block.
                if (damageAttr != null) damageAttr.method_6200(BLOOD_MOON_DAMAGE_ID);
                if (speedAttr != null) speedAttr.method_6200(BLOOD_MOON_SPEED_ID);
            }
        }
    }
}
