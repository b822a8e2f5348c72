/*
 * Custom network payload with one boolean, plus the id and codec used to send and decode it.
 */
package com.solrovan.network;

import com.solrovan.SolroVan;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Server -> client: whether a blood moon is active. */
public record BloodMoonPayload(boolean active) implements class_8710 {
    /**
     * Id made from the mod's namespace and the path blood_moon; method_56479 hands it out so that
     * a received packet is matched to this codec.
     */
    public static final class_8710.class_9154<BloodMoonPayload> TYPE =
        new class_8710.class_9154<>(SolroVan.id("blood_moon"));
    public static final class_9139<class_9129, BloodMoonPayload> CODEC = class_9139.method_56434(
        class_9135.field_48547, BloodMoonPayload::active, BloodMoonPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
