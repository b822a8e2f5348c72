package com.solrovan.event;

import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.registry.ModEntities;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Implements the Outbreak world event.
 *
 * Spawns a horde of random Tier 1 parasites (Crawlers, Spitters, Lurkers)
 * around a player.
 */
public class OutbreakEvent {

    private static final List<class_1299<? extends AbstractParasite>> TIER1_TYPES = List.of(
            ModEntities.CRAWLER,
            ModEntities.SPITTER,
            ModEntities.LURKER
    );

    /**
     * Triggers an outbreak near the given player position.
     * Spawns between outbreakMinWave and outbreakMaxWave Tier 1 entities.
     */
    public static void triggerNearPlayer(class_3218 world, class_3222 player) {
        class_2338 pos = player.method_24515();

        // This picks an inclusive range: with min 3 and max 6, waves have 3 to 6 entities.
        // outbreakMaxWave must not be below outbreakMinWave.
        int waveSize = ParasitesConfig.outbreakMinWave
                + world.field_9229.method_43048(ParasitesConfig.outbreakMaxWave - ParasitesConfig.outbreakMinWave + 1);

        for (int i = 0; i < waveSize; i++) {
            class_1299<? extends AbstractParasite> type = TIER1_TYPES.get(
                    world.field_9229.method_43048(TIER1_TYPES.size())
            );
            AbstractParasite entity = type.method_5883(world);
            // A failed creation skips that slot, so the horde can be smaller than waveSize.
            if (entity == null) continue;

            // Spread around the player in a ring
            double angle = (2 * Math.PI / waveSize) * i;
            // The distance from the player is 20 to 34 blocks.
            double distance = 20 + world.field_9229.method_43048(15);

            double ex = pos.method_10263() + Math.cos(angle) * distance;
            // Every spawn uses the player's Y, with no ground check.
            double ey = pos.method_10264();
            double ez = pos.method_10260() + Math.sin(angle) * distance;

            entity.method_5808(ex, ey, ez, world.field_9229.method_43057() * 360, 0);
            world.method_8649(entity);
        }
    }
}
