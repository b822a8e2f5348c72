/*
 * Adds three hooks to class_1309. One makes method_5643 exit early for ParasiteAlly entities hit
 * by one source type. One does per-tick infection upkeep at the end of method_5773. One lets
 * MutationRegistry convert a non-player victim of a ParasiteAlly in method_6078 instead of running
 * the original method. The hooks share nothing except the EntityInfectionData attachment, which
 * only the tick hook reads.
 */
package com.solrovan.mixin;

import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionStage;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.infection.MutationRegistry;
import com.solrovan.registry.ModAttachments;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
    private void solrovan_blockSuffocation(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (self instanceof ParasiteAlly) {
            if (source.method_49708(class_8111.field_42340)) {
                // On a cancellable injection, setReturnValue also cancels, so method_5643 returns
                // false without running its body. Other sources pass through.
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void solrovan_tickInfection(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;

        if (self.method_37908().field_9236) return;
        if (!InfectionTracker.canReceiveInfection(self)) return;

        // Using getAttachedOrElse with null avoids creating infection data on every ticking
        // entity, so only entities that already carry data are processed.
        EntityInfectionData data = self.getAttachedOrElse(ModAttachments.ENTITY_INFECTION, null);
        if (data != null && data.isInfected()) {
            data.incrementTimer();

            // Apply damage based on infection stage
            InfectionStage stage = data.getStage();
            // The ordinal test covers INFECTED and every stage declared after it, so reordering
            // InfectionStage changes which stages hurt.
            if (stage.ordinal() >= InfectionStage.INFECTED.ordinal()) {
                // Infected and later stages do passive damage
                if (self.field_6012 % 100 == 0) { // Every 5 seconds
                    // Because field_6012 is checked against 100, this deals 1.0 once per 100
                    // ticks, for example at ticks 100, 200 and 300.
                    self.method_5643(self.method_48923().method_48831(), 1.0f);
                }
            }

            // Sync to client if needed
            self.setAttached(ModAttachments.ENTITY_INFECTION, data);
        }
    }

    @Inject(method = "method_6078", at = @At("HEAD"), cancellable = true)
    private void solrovan_mutateOnParasiteKill(class_1282 source, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;

        // We only care about the entity dying
        if (self.method_37908().field_9236) return;

        // Skip players.
        if (self instanceof class_1657) return;

        // Skip entities that are allies (already parasites)
        if (self instanceof ParasiteAlly) return;

        if (source.method_5529() instanceof ParasiteAlly) {
            if (MutationRegistry.hasMutation(self.method_5864())) {
                // INTERCEPT
                if (self.method_37908() instanceof class_3218 serverLevel) {
                    MutationRegistry.attemptMutation(serverLevel, self);
                    // Cancelling at HEAD skips all of method_6078. The cancel follows whenever the
                    // type has a mutation and the level is a class_3218, without checking what
                    // attemptMutation did.
                    ci.cancel(); // DON'T DIE. become a parasite instead.
                }
            }
        }
    }
}
