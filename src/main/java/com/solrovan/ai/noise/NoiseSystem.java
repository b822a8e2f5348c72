/*
 * Keeps static, process-wide noise state: recent events, dampener positions and decoys that repeat
 * a noise. emitNoise records an event and at once redirects nearby parasites and parasite allies,
 * while InvestigateNoiseGoal later reads the same list through getActiveEvents. tick must run
 * regularly: it expires events, drops dampeners that stopped calling registerDampener, and fires
 * decoy pulses. Events carry their world, but dampeners and decoys store only positions.
 */
package com.solrovan.ai.noise;

import com.solrovan.ai.ParasiteWardTracker;
import com.solrovan.block.entity.NoiseDampenerBlockEntity;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.item.DecoyBlockItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1314;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Static noise propagation system.
 * Any action that generates noise calls emitNoise().
 * Parasites within hearing range will investigate the source.
 */
public class NoiseSystem {

    public record NoiseEvent(class_3218 world, class_2338 pos, int radius, long timestamp) {}

    /**
     * Grows on each emitNoise and shrinks only in tick.
     */
    private static final List<NoiseEvent> activeEvents = new ArrayList<>();
    private static final Set<class_2338> activeDampeners = new HashSet<>();
    /**
     * Positions registered since the last tick. tick keeps in activeDampeners only the positions
     * found here, then empties this set.
     */
    private static final Set<class_2338> dampenersThisTick = new HashSet<>();

    // Active decoys and their pulse state
    private static final List<ActiveDecoy> activeDecoys = new ArrayList<>();

    private static class ActiveDecoy {
        final class_2338 pos;
        final long startTime;
        final int durationTicks;
        /**
         * Counts tick calls since the last pulse. Because it starts at 0, the first pulse comes
         * PULSE_INTERVAL ticks after registration.
         */
        int ticksSinceLastPulse;

        ActiveDecoy(class_2338 pos, long startTime, int durationTicks, int ticksSinceLastPulse) {
            this.pos = pos;
            this.startTime = startTime;
            this.durationTicks = durationTicks;
            this.ticksSinceLastPulse = ticksSinceLastPulse;
        }
    }

    /**
     * Hearing radius per noise type, also used as the half-size of the entity search box in
     * emitNoise. Types not listed get 10.
     */
    public static final Map<String, Integer> NOISE_RADII = Map.ofEntries(
        Map.entry("mining", 60),
        Map.entry("walking", 8),
        Map.entry("sprinting", 20),
        Map.entry("fighting", 40),
        Map.entry("explosion", 120),
        Map.entry("decoy", 80),
        Map.entry("door_open", 15),
        Map.entry("chest_open", 12),
        Map.entry("furnace_use", 10),
        Map.entry("eating", 5),
        Map.entry("sneaking", 2)
    );

    public static void emitNoise(class_3218 world, class_2338 pos, String type) {
        // Dampened noise is dropped entirely: no event is stored and no mob is alerted. This
        // includes decoy pulses.
        if (isInDampenerRange(pos, NoiseDampenerBlockEntity.DAMPENER_RADIUS)) return;

        int radius = NOISE_RADII.getOrDefault(type, 10);
        NoiseEvent event = new NoiseEvent(world, pos, radius, world.method_8510());
        activeEvents.add(event);

        // Alert all parasites within hearing range
        List<AbstractParasite> parasites = world.method_8390(
            AbstractParasite.class,
            new class_238(pos).method_1014(radius),
            e -> true
        );

        for (AbstractParasite parasite : parasites) {
            double dist = parasite.method_24515().method_10262(pos);
            double hearRange = parasite.getNoiseSensitivity();
            // A parasite must be inside the radius box and also within its own sensitivity, so the
            // smaller limit applies. dist is compared as a squared distance.
            if (dist <= hearRange * hearRange) {
                parasite.investigatePosition(pos);
            }
        }

        // Also startle nearby allies that aren't AbstractParasite instances
        List<class_1314> allMobs = world.method_8390(
            class_1314.class,
            new class_238(pos).method_1014(radius),
            e -> e instanceof ParasiteAlly && !(e instanceof AbstractParasite)
        );
        for (class_1314 mob : allMobs) {
            double dist = mob.method_24515().method_10262(pos);
            // Allies use a fixed 60 rather than a sensitivity, but only allies inside the radius
            // box are found. For eating (radius 5), the box is the real limit.
            if (dist <= 60 * 60) { // treat as within hearing range
                // Clears the ally's method_5980 target, marks it distracted for 100, and paths it
                // to the block's center via the +0.5 offsets.
                mob.method_5980(null);
                ParasiteWardTracker.markDistracted(mob.method_5628(), 100);
                mob.method_5942().method_6337(
                    pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.0
                );
            }
        }
    }

    /**
     * Register a decoy that emits a noise pulse every 20 ticks until its duration ends.
     */
    public static void registerDecoy(class_2338 pos, long startTime, int durationTicks) {
        activeDecoys.add(new ActiveDecoy(pos.method_10062(), startTime, durationTicks, 0));
    }

    public static void tick(class_3218 world) {
        long currentTime = world.method_8510();

        // Clean up old noise events
        activeEvents.removeIf(e -> currentTime - e.timestamp() > 1200);

        // Dampeners stay active until a tick passes without their block entity registering them
        activeDampeners.retainAll(dampenersThisTick);
        // Emptied after the filter, so each tick judges only registrations made since the previous
        // tick.
        dampenersThisTick.clear();

        // Decoy pulse emission + cleanup
        Iterator<ActiveDecoy> it = activeDecoys.iterator();
        while (it.hasNext()) {
            ActiveDecoy decoy = it.next();
            long elapsed = currentTime - decoy.startTime;
            // Expiry is checked before counting, so a decoy never pulses once elapsed reaches
            // durationTicks.
            if (elapsed >= decoy.durationTicks) {
                it.remove();
                continue;
            }
            decoy.ticksSinceLastPulse++;
            if (decoy.ticksSinceLastPulse >= DecoyBlockItem.PULSE_INTERVAL) {
                decoy.ticksSinceLastPulse = 0;
                // The pulse goes through emitNoise as a radius-80 event and is muted near a
                // dampener. The sound call below still runs either way.
                emitNoise(world, decoy.pos, "decoy");
                world.method_8396(null, decoy.pos,
                    class_3417.field_14624.comp_349(),
                    class_3419.field_15245, 1.0F, 0.5F);
            }
        }
    }

    public static void registerDampener(class_2338 pos) {
        activeDampeners.add(pos.method_10062());
        dampenersThisTick.add(pos.method_10062());
    }

    public static boolean isInDampenerRange(class_2338 pos, double radius) {
        // Linear scan comparing squared distances. With no dampeners it returns false.
        for (class_2338 dampener : activeDampeners) {
            if (dampener.method_10262(pos) <= radius * radius) return true;
        }
        return false;
    }

    public static List<NoiseEvent> getActiveEvents() {
        // Returns the live list itself, so callers see later changes made by emitNoise and tick.
        return activeEvents;
    }
}
