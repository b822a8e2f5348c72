/*
 * Drives one in-game session per test through text commands and checks the mod's blocks. The tests
 * cover research table trades, the acid pool's damage, infection and scheduled removal, and the
 * egg sac's crawlers. They also cover the parasitic growth's slowdown and sickness, the
 * purification beacon's timing, the noise dampener's muffling and the blast resistance of hardened
 * blocks. Results are read either from command replies or straight from the world and
 * ParasitesAPI.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.api.ParasitesAPI;
import com.solrovan.corruption.CorruptionPhase;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.registry.ModBlocks;

import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class BlocksTest {
    private final Game game = Game.start();

    private class_3222 player() {
        return game.player("Player");
    }

    private List<AbstractParasite> parasites() {
        // Reuses ItemsTest's lookup of living entities of a type, so dead parasites are not
        // counted.
        return ItemsTest.living(game, AbstractParasite.class);
    }

    @Test
    void j34ResearchTable() {
        game.run("setblock solrovan:research_table 1 64 1", "give solrovan:parasite_sample_t2 3");
        game.expect("the block accepted it", "use 1 64 1");
        String out = game.expect("held: 2 solrovan:parasite_sample_t2", "info");
        // Exactly one sample is spent, and the product must be one of three fixed bundles.
        assertTrue(out.matches("(?s).*inventory: 2 solrovan:parasite_sample_t2, "
                + "(1 solrovan:immunity_serum|2 solrovan:decoy_block|4 solrovan:antidote_potion)\n.*"), out);
    }

    @Test
    void j35AcidPool() {
        game.run("setblock solrovan:acid_pool 0 64 0", "wait 1");
        game.expect("health 18.00/20.00", "info");
        assertEquals(50, ParasitesAPI.getInfectionLevel(player()));
        class_2338 pos = new class_2338(0, 64, 0);
        // Schedules the pool's block tick five ticks ahead: the pool is still there after four
        // waits and gone after the fifth.
        game.world().method_39279(pos, ModBlocks.ACID_POOL, 5);
        game.run("wait 4");
        game.expect("solrovan:acid_pool", "block 0 64 0");
        game.expect("minecraft:air", "wait 1", "block 0 64 0");
    }

    @Test
    void j36EggSac() {
        game.run("setblock solrovan:egg_sac 3 64 3");
        game.expect("Player broke solrovan:egg_sac", "break 3 64 3");
        int crawlers = parasites().size();
        assertTrue(crawlers >= 1 && crawlers <= 3, "crawlers: " + crawlers);
        // The first crawler appears at the broken block's centre, 3 + 0.5 on x.
        assertEquals(3.5, parasites().get(0).method_23317());
    }

    @Test
    void j37ParasiticGrowth() {
        game.run("setblock solrovan:parasitic_growth 0 63 0");
        player().method_18800(0.2, -0.1, 0);
        game.run("wait 1");
        assertEquals(0.2 * 0.6 * 0.546, player().method_18798().field_1352, 1e-6); // slowed, then ground friction
        game.expect("solrovan:spore_sickness 0 (200 ticks)", "info");
        // Sickness costs 0.5 health on the next tick, then nothing for 39 ticks, then 0.5 again on
        // the 40th, so it hurts every 40 ticks.
        game.expect("health 19.50/20.00", "wait 1", "info");
        game.expect("health 19.50/20.00", "wait 39", "info");
        game.expect("health 19.00/20.00", "wait 1", "info");
    }

    @Test
    void j38PurificationBeacon() {
        game.run("/parasites corruption set 5", "tp -12 64 -12", "/parasites infection Player 100",
                "summon solrovan:crawler 14 64 14", "setblock solrovan:purification_beacon 0 64 2", "wait 39");
        int infection = ParasitesAPI.getInfectionLevel(player());
        AbstractParasite crawler = parasites().get(0);
        assertEquals(CorruptionPhase.SURFACE, ParasitesAPI.getCorruptionPhase(game.world(), class_2338.field_10980));
        game.run("wait 1");
        assertEquals(0, ParasitesAPI.getCorruptionAt(game.world(), class_2338.field_10980));
        assertEquals(CorruptionPhase.CLEAN, ParasitesAPI.getCorruptionPhase(game.world(), class_2338.field_10980));
        assertTrue(crawler.method_23318() > 64.1); // pushed up and away
        assertTrue(ParasitesAPI.getInfectionLevel(player()) <= infection - 10);
    }

    @Test
    void j39NoiseDampener() {
        game.run("setblock solrovan:noise_dampener 5 64 5", "/parasites spawn crawler", "wait 1", "break 6 63 5");
        AbstractParasite crawler = parasites().get(0);
        assertNull(crawler.getNoiseTarget());
        // Breaking a block beside the dampener leaves no noise target. Once the dampener is air, a
        // break one block over becomes the crawler's target.
        game.run("setblock minecraft:air 5 64 5", "wait 2", "break 6 63 4");
        assertEquals(new class_2338(6, 63, 4), crawler.getNoiseTarget());
    }

    @Test
    void j40MeteorCoreAndBlastResistance() {
        game.expect("solrovan:meteor_core[active=true]", "setblock solrovan:meteor_core 2 64 2");
        for (class_2248 block : new class_2248[] {ModBlocks.HIVE_BLOCK, ModBlocks.METEOR_CORE, ModBlocks.REINFORCED_STONE,
                ModBlocks.REINFORCED_DEEPSLATE}) {
            // The value is read straight from the block, so this checks its configured resistance
            // rather than setting off an explosion.
            assertEquals(1200.0f, block.method_9520());
        }
    }
}
