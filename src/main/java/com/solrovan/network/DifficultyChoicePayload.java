/*
 * Custom network payload carrying one int, plus the id and codec used to send and decode it.
 */
package com.solrovan.network;

import com.solrovan.SolroVan;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Client -> server: the difficulty mode chosen on the screen (DifficultyMode ordinal). */
public record DifficultyChoicePayload(int mode) implements class_8710 {
    public static final class_8710.class_9154<DifficultyChoicePayload> TYPE =
        new class_8710.class_9154<>(SolroVan.id("difficulty_choice"));
    /**
     * The int codec accepts any value, so a mode outside the DifficultyMode ordinals still decodes
     * here.
     */
    public static final class_9139<class_9129, DifficultyChoicePayload> CODEC = class_9139.method_56434(
        class_9135.field_48550, DifficultyChoicePayload::mode, DifficultyChoicePayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
