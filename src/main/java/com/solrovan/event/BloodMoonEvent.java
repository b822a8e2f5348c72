package com.solrovan.event;

import com.solrovan.config.ParasitesConfig;
import com.solrovan.network.ModPackets;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Implements the Blood Moon weekly event.
 *
 * Every 7th in-game Minecraft day, the night becomes a "Blood Moon" with
 * configurable multipliers for:
 *  - parasite spawn rate
 *  - strength
 *  - corruption spread speed
 *
 * Tracked via world time: (worldTime / 24000) % 7 == 6
 */
public class BloodMoonEvent {

    /**
     * A single static flag shared by every world that calls check. It changes only in start and
     * end, and both of those also sync clients.
     */
    private static boolean active = false;

    /**
     * Updates blood moon state based on world time.
     */
    public static void check(class_3218 world) {
        // Both values come from the same time. For example, 150000 gives day 6 and dayTime 6000:
        // the right day, but still before the 13000 night window.
        long dayTime = world.method_8532() % 24000L;
        long days = world.method_8532() / 24000L;

        // Blood moon: every 7th day, during night (13000-23000)
        boolean shouldBeActive = (days % 7 == 6) && dayTime >= 13000 && dayTime < 23000;

        // This acts only on a change of state, so the warning and the sync packet go out once per
        // transition rather than on every check.
        if (shouldBeActive && !active) {
            start(world);
        } else if (!shouldBeActive && active) {
            end(world);
        }
    }

    private static void start(class_3218 world) {
        active = true;
        // Warn all players
        for (class_3222 player : world.method_18456()) {
            player.method_43496(
                    class_2561.method_43470("The moon turns red... the parasites grow restless.")
                            .method_27692(class_124.field_1079)
            );
        }
        // Sync blood moon state to all clients
        ModPackets.syncBloodMoonToAll(world);
    }

    private static void end(class_3218 world) {
        active = false;
        ModPackets.syncBloodMoonToAll(world);
    }

    public static boolean isActive() {
        return active;
    }

    /** Returns the configured spawn rate multiplier during blood moon, 1.0 otherwise. */
    public static float getSpawnMultiplier() {
        // Outside a blood moon this returns 1.0, so callers can always multiply by it without
        // their own check.
        return active ? ParasitesConfig.bloodMoonSpawnMult : 1.0f;
    }

    /** Returns the configured strength multiplier during blood moon, 1.0 otherwise. */
    public static float getStrengthMultiplier() {
        return active ? ParasitesConfig.bloodMoonStrengthMult : 1.0f;
    }

    /** Returns the configured corruption speed multiplier during blood moon, 1.0 otherwise. */
    public static float getCorruptionSpeedMultiplier() {
        return active ? ParasitesConfig.bloodMoonCorruptionMult : 1.0f;
    }
}
