/*
 * Custom network payload with two ints, plus the id and codec used to send and decode it.
 */
package com.solrovan.network;

import com.solrovan.SolroVan;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server -> client: the corruption phase and average of the player's chunk. */
public record SyncCorruptionPayload(int phase, int averageCorruption) implements class_8710 {
    public static final class_8710.class_9154<SyncCorruptionPayload> TYPE =
        new class_8710.class_9154<>(SolroVan.id("sync_corruption"));
    /**
     * Both components use the same int codec, phase first and then averageCorruption; encode and
     * decode share this one definition, so the order cannot drift between the two sides.
     */
    public static final class_9139<class_9129, SyncCorruptionPayload> CODEC = class_9139.method_56435(
        class_9135.field_48550, SyncCorruptionPayload::phase,
        class_9135.field_48550, SyncCorruptionPayload::averageCorruption,
        SyncCorruptionPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
