/*
 * Custom network payload with two ints, plus the id and codec used to send and decode it.
 */
package com.solrovan.network;

import com.solrovan.SolroVan;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server -> client: the player's infection level and stage ordinal. */
public record SyncInfectionPayload(int level, int stage) implements class_8710 {
    public static final class_8710.class_9154<SyncInfectionPayload> TYPE =
        new class_8710.class_9154<>(SolroVan.id("sync_infection"));
    /**
     * Writes level and then stage, both as ints, and reads them back in the same order; the pair
     * matches the parameter order of ClientDataCache.setInfection.
     */
    public static final class_9139<class_9129, SyncInfectionPayload> CODEC = class_9139.method_56435(
        class_9135.field_48550, SyncInfectionPayload::level,
        class_9135.field_48550, SyncInfectionPayload::stage,
        SyncInfectionPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
