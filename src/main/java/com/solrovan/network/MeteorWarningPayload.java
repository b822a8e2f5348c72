/*
 * Custom network payload with an int and a long, plus the id and codec used to send and decode it.
 */
package com.solrovan.network;

import com.solrovan.SolroVan;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server -> client: the phase of an incoming meteor (0 = none) and its impact position as a long. */
public record MeteorWarningPayload(int phase, long impactPos) implements class_8710 {
    public static final class_8710.class_9154<MeteorWarningPayload> TYPE =
        new class_8710.class_9154<>(SolroVan.id("meteor_warning"));
    /**
     * Two-component codec: phase is written first with an int codec, then impactPos with a long
     * codec, and decoding reads them back in that order into the constructor.
     */
    public static final class_9139<class_9129, MeteorWarningPayload> CODEC = class_9139.method_56435(
        class_9135.field_48550, MeteorWarningPayload::phase,
        class_9135.field_48551, MeteorWarningPayload::impactPos,
        MeteorWarningPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
