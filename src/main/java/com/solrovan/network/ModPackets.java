/*
 * Defines the mod's network payloads and server-side send helpers. The S2C registration gives five
 * payload types their codecs. The C2S registration adds the difficulty-choice type plus a receiver
 * that saves and applies the host's pick. The sync methods each send one payload built from the
 * player's infection attachment, the corruption attachment of the chunk under them, or the
 * blood-moon flag. When an attachment is absent they send zeros. The registrations must run before
 * any of these types is sent or received.
 */
package com.solrovan.network;

import com.solrovan.SolroVan;
import com.solrovan.config.DifficultyMode;
import com.solrovan.config.DifficultyModeSavedData;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.event.BloodMoonEvent;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.registry.ModAttachments;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ModPackets {

    /**
     * Each payload type is bound to its codec here, and the send helpers below rely on that
     * binding already being in place.
     */
    public static void registerS2C() {
        PayloadTypeRegistry.playS2C().register(SyncInfectionPayload.TYPE, SyncInfectionPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SyncCorruptionPayload.TYPE, SyncCorruptionPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(BloodMoonPayload.TYPE, BloodMoonPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(MeteorWarningPayload.TYPE, MeteorWarningPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OpenDifficultyScreenPayload.TYPE, OpenDifficultyScreenPayload.CODEC);
    }

    public static void registerC2S() {
        PayloadTypeRegistry.playC2S().register(DifficultyChoicePayload.TYPE, DifficultyChoicePayload.CODEC);

        // The host's choice on the difficulty screen: save it with the world and apply it
        ServerPlayNetworking.registerGlobalReceiver(DifficultyChoicePayload.TYPE, (payload, context) -> {
            // The saved data is taken from the overworld, so there is one choice per world
            // whatever dimension the sender stands in.
            DifficultyModeSavedData savedData = DifficultyModeSavedData.get(context.server().method_30002());
            // Only the player recorded as first to join may choose; a payload from anyone else
            // returns here and changes nothing, as DifficultyTest checks with a second player.
            if (!savedData.isFirstPlayer(context.player().method_5667())) return;
            // The payload carries the enum's ordinal, for example NORMAL.ordinal(), so the index
            // maps straight back through values().
            DifficultyMode mode = DifficultyMode.values()[payload.mode()];
            savedData.setMode(mode);
            ParasitesConfig.applyDifficultyMode(mode);
            SolroVan.LOGGER.info("Difficulty mode chosen: {}", mode.name());
        });
    }

    public static void syncInfectionToPlayer(class_3222 player) {
        // A player with no infection attachment reports level 0 and stage 0.
        EntityInfectionData data = player.getAttachedOrElse(ModAttachments.ENTITY_INFECTION, null);
        int level = data != null ? data.getInfectionLevel() : 0;
        int stage = data != null ? data.getStage().ordinal() : 0;
        ServerPlayNetworking.send(player, new SyncInfectionPayload(level, stage));
    }

    public static void syncCorruptionToPlayer(class_3222 player) {
        // Reads only the chunk at the player's block position, so the phase and average describe
        // that one chunk, not the area around it.
        ChunkCorruptionData data = player.method_37908().method_8500(player.method_24515())
            .getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);
        int phase = data != null ? data.getPhase() : 0;
        int average = data != null ? data.getAverageCorruption() : 0;
        ServerPlayNetworking.send(player, new SyncCorruptionPayload(phase, average));
    }

    public static void syncBloodMoonToAll(class_3218 world) {
        // Every player in this world is sent the same global flag; players in other worlds are not
        // reached by this call.
        for (class_3222 player : world.method_18456()) {
            ServerPlayNetworking.send(player, new BloodMoonPayload(BloodMoonEvent.isActive()));
        }
    }
}
