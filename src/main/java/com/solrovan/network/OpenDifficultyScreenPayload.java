/*
 * Custom network payload with no data; only its id tells the receiver what to do.
 */
package com.solrovan.network;

import com.solrovan.SolroVan;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Server -> client: asks the first player to choose the world's difficulty mode. */
public record OpenDifficultyScreenPayload() implements class_8710 {
    public static final class_8710.class_9154<OpenDifficultyScreenPayload> TYPE =
        new class_8710.class_9154<>(SolroVan.id("open_difficulty_screen"));
    /**
     * Unit codec: nothing is written, and decoding yields this one instance, which is enough
     * because the record has no components.
     */
    public static final class_9139<class_9129, OpenDifficultyScreenPayload> CODEC =
        class_9139.method_56431(new OpenDifficultyScreenPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
