/*
 * Static entry points that read and write the corruption value stored per column in a chunk
 * attachment, and the infection data attached to a living entity. Reads use getAttachedOrElse with
 * null, so a chunk or entity that never got data reports zero or the CLEAN phase or stage, and no
 * attachment is created. Writes use getAttachedOrCreate, change the object, then pass it back
 * through setAttached.
 */
package com.solrovan.api;

import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.corruption.CorruptionPhase;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionStage;
import com.solrovan.registry.ModAttachments;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2818;

public class ParasitesAPI {
    public static int getCorruptionAt(class_1937 level, class_2338 pos) {
        class_2818 chunk = level.method_8500(pos);
        ChunkCorruptionData data =
                chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);
        if (data == null) return 0;
        // Masking with 0xF keeps the low four bits, so the column index stays in 0 to 15 even for
        // negative coordinates: -1 & 0xF is 15, and 17 & 0xF is 1.
        return data.getCorruptionAt(pos.method_10263() & 0xF, pos.method_10260() & 0xF);
    }

    public static CorruptionPhase getCorruptionPhase(
            class_1937 level, class_2338 pos) {
        class_2818 chunk = level.method_8500(pos);
        ChunkCorruptionData data =
                chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);
        if (data == null) return CorruptionPhase.CLEAN;
        // The chunk stores the phase as an id, and fromId maps it back to the enum.
        return CorruptionPhase.fromId(data.getPhase());
    }

    public static int getInfectionLevel(class_1309 entity) {
        EntityInfectionData data =
                entity.getAttachedOrElse(ModAttachments.ENTITY_INFECTION, null);
        return data != null ? data.getInfectionLevel() : 0;
    }

    public static InfectionStage getInfectionStage(
            class_1309 entity) {
        EntityInfectionData data =
                entity.getAttachedOrElse(ModAttachments.ENTITY_INFECTION, null);
        return data != null ? data.getStage() : InfectionStage.CLEAN;
    }

    public static void addInfection(class_1309 entity, int amount) {
        EntityInfectionData data =
                entity.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
        data.addInfection(amount);
        // This is the same get, change and set sequence that setCorruption uses below.
        entity.setAttached(ModAttachments.ENTITY_INFECTION, data);
    }

    public static void setCorruption(class_1937 level, class_2338 pos, int value) {
        class_2818 chunk = level.method_8500(pos);
        ChunkCorruptionData data =
                chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
        // The same 0 to 15 masking as getCorruptionAt, so a write and a later read at one position
        // reach the same column.
        data.setCorruptionAt(pos.method_10263() & 0xF, pos.method_10260() & 0xF, value);
        chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);
    }

    public static boolean isInCorruptedArea(class_1937 level, class_2338 pos) {
        // Only values above zero count, so a zero or negative value written through setCorruption
        // reads as not corrupted.
        return getCorruptionAt(level, pos) > 0;
    }
}
