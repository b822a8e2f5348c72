/*
 * Declares two persistent attachment types: one carries ChunkCorruptionData, the other
 * EntityInfectionData. Both are built and registered when the class initializes. register() only
 * logs, but calling it forces that initialization, so it must run during mod setup.
 */
package com.solrovan.registry;

import com.solrovan.SolroVan;
import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.infection.EntityInfectionData;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class ModAttachments {
    /**
     * persistent() makes each value save and load through the type's CODEC. initializer() builds a
     * new value through the no-argument constructor when one is created on demand.
     */
    public static final AttachmentType<ChunkCorruptionData> CHUNK_CORRUPTION =
        AttachmentRegistry.<ChunkCorruptionData>builder()
            .persistent(ChunkCorruptionData.CODEC)
            .initializer(ChunkCorruptionData::new)
            .buildAndRegister(SolroVan.id("chunk_corruption"));

    public static final AttachmentType<EntityInfectionData> ENTITY_INFECTION =
        AttachmentRegistry.<EntityInfectionData>builder()
            .persistent(EntityInfectionData.CODEC)
            .initializer(EntityInfectionData::new)
            .buildAndRegister(SolroVan.id("entity_infection"));

    public static void register() {
        SolroVan.LOGGER.info("Registering data attachments");
    }
}
