/*
 * Runs a live game through text commands and tick waits, then reads entities, chunk attachments
 * and the static ParasitesConfig to check how corruption, meteors, infection, blood moons, noise,
 * spawns, bosses and swarms behave over time. Each test gets a fresh game in start(). stop() ends
 * it and reapplies EXTREME, because tests change static config fields that outlive a single game.
 * All helpers read the shared game field, so they only work between those two calls.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.ai.ParasiteWardTracker;
import com.solrovan.ai.swarm.SwarmRole;
import com.solrovan.api.ParasitesAPI;
import com.solrovan.config.DifficultyMode;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.projectile.MeteorProjectile;
import com.solrovan.event.BloodMoonEvent;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModEntities;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_238;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldTickTest {
    private Game game;

    @BeforeEach
    void start() {
        game = Game.start();
    }

    @AfterEach
    void stop() {
        game.run("stop");
        ParasitesConfig.applyDifficultyMode(DifficultyMode.EXTREME); // the defaults
    }

    /**
     * Arguments are chunk coordinates, not block coordinates: chunk (1, 0) spans block x 16 to 31
     * and z 0 to 15.
     */
    private ChunkCorruptionData corruption(int chunkX, int chunkZ) {
        return game.world().method_8497(chunkX, chunkZ).getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
    }

    /**
     * The box takes every height from -64 to 400 and a square of side 2 × radius, and the
     * predicate trims it to a horizontal circle. With radius 4 around (0, 0), an entity at (3, 3)
     * is inside the box but is dropped, since hypot gives 4.24.
     */
    private <T extends class_1297> List<T> near(Class<T> type, double x, double z, double radius) {
        return game.world().method_8390(type, new class_238(x - radius, -64, z - radius, x + radius, 400, z + radius),
                e -> Math.hypot(e.method_23317() - x, e.method_23321() - z) <= radius);
    }

    private List<AbstractParasite> parasites() {
        return near(AbstractParasite.class, game.player("Player").method_23317(), game.player("Player").method_23321(), 128);
    }

    private double distance(class_1297 entity) {
        // Square root of method_5858 against Player, giving blocks for the range checks in the
        // spawn tests (19 to 35, at least 24, at least 32).
        return Math.sqrt(entity.method_5858(game.player("Player")));
    }

    /**
     * Visits the middle block (x·16+8, z·16+8) of each chunk in the (2·radius+1)-wide square
     * around chunk 0 0 and sets the level right after each teleport, then returns to 8 64 8. Chunk
     * 0 0 itself is skipped, so radius 4 sets 80 chunks.
     */
    private void corruptAround(int radius, int level) {
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x != 0 || z != 0) game.run("tp " + (x * 16 + 8) + " 64 " + (z * 16 + 8), "/parasites corruption set " + level);
            }
        }
        game.run("tp 8 64 8");
    }

    @Test
    void j11CorruptionSpread() {
        ParasitesConfig.corruptionSpreadSpeed = 4;
        ParasitesConfig.maxSpreadRadiusChunks = 4;
        ParasitesConfig.maxParasitesPerPlayer = 0; // no block-breaking spawns at the hive's spot
        ParasitesConfig.bossSpawnChance = 0;
        // Two players near the chunk: it still spreads once every 60 corruption ticks
        game.run("join Bob", "/parasites corruption set 40", "tp -40 64 -40", "wait 295");
        assertTrue(corruption(1, 0).getSourcePoints().isEmpty());
        game.run("as Bob tp 400 64 400", "wait 5");
        game.expect("0 63 0: solrovan:corrupted_grass", "block 0 63 0");
        class_2338 source = corruption(1, 0).getSourcePoints().getFirst(); // avg 40 > 30: neighbours get one
        // Block 24 8 lies in chunk 1 0 (24 / 16 = 1, 8 / 16 = 0), so info there reports that chunk
        // after 300 more ticks.
        game.expect("phase 1 (Surface Contamination) in chunk 1 0", "wait 300", "tp 24 64 8", "info");

        // Unticked far away, it catches up on return: phase 3, a hive
        game.run("tp 200 64 200", "wait 1200", "tp -40 64 -40", "wait 5");
        assertTrue(corruption(1, 0).getAverageCorruption() > 180 && corruption(1, 0).getPhase() == 3);
        game.expect(": solrovan:hive_block", "block 16 " + source.method_10264() + " " + source.method_10260());
        game.expect("solrovan:broodmother at 16.50", "list 80");
    }

    @Test
    void j12Meteor() {
        ParasitesConfig.maxParasitesPerPlayer = 0;
        game.expect("MeteorWarningPayload[phase=0", "/parasites meteor 40 63 40");
        game.expect("MeteorWarningPayload[phase=1", "wait 1");
        // Phase 0 comes with the command and phase 1 a tick later. After 598 silent ticks, phase 2
        // arrives on the next one, 600 ticks after phase 1.
        assertFalse(game.run("wait 598").contains("MeteorWarningPayload"));
        game.expect("MeteorWarningPayload[phase=2", "wait 1");
        MeteorProjectile meteor = near(MeteorProjectile.class, 40, 40, 60).getFirst();
        // At phase 2 the meteor is found within 60 blocks of 40 40, at height 320 give or take 1.
        assertEquals(320, meteor.method_23318(), 1);
        game.expect("MeteorWarningPayload[phase=3", "wait 400");
        // 400 ticks later it is still between the ground at 63 and its start height.
        assertTrue(meteor.method_23318() < 320 && meteor.method_23318() > 63);

        // After 200 more ticks the impact site is sampled: two blocks below the hit, one block 10
        // out, and the surface 18 out, where the block above must be air.
        String out = game.run("wait 200", "block 40 55 40", "block 40 54 40", "block 50 62 40", "block 58 63 40", "block 58 64 40");
        for (String line : List.of("[chat Player] Something has arrived...", "MeteorWarningPayload[phase=0",
                "40 55 40: solrovan:corrupted_stone", "40 54 40: solrovan:meteor_core[active=true]",
                "50 62 40: solrovan:infested_stone", "58 63 40: solrovan:corrupted_dirt", "58 64 40: minecraft:air")) {
            assertTrue(out.contains(line), out);
        }
        assertEquals(5, near(AbstractParasite.class, 40, 40, 6).size());
        assertTrue(game.world().method_8546());
        // The meteor at block 40 lies in chunk 2 (40 / 16), so chunk 5 5 is three chunks out.
        assertEquals(1, corruption(5, 5).getPhase()); // 3 chunks around
    }

    @Test
    void j12FirstMeteorByItself() {
        ParasitesConfig.meteorFirstDelayTicks = 20;
        // Here corruption is set before the 20-tick delay ends, and the log must report the first
        // meteor as skipped with no warning sent.
        game.run("/parasites corruption set 40");
        String out = game.run("wait 30");
        assertTrue(out.contains("skipping guaranteed first meteor") && !out.contains("MeteorWarningPayload"), out);

        game.run("stop");
        // ParasitesConfig is static and is reset only in stop(), so the new game keeps the 20-tick
        // delay. With no corruption set this time, the warning must come on tick 21 and not
        // before.
        game = Game.start();
        assertFalse(game.run("wait 20").contains("MeteorWarningPayload"));
        out = game.run("wait 1");
        assertTrue(out.contains("Triggering guaranteed first meteor") && out.contains("MeteorWarningPayload[phase=0"), out);
    }

    @Test
    void j13InfectionTicking() {
        game.run("join Bob", "/parasites infection Player 300"); // near two players, still ticked once a second
        String out = game.run("wait 20");
        // 300 drops to 299 in 20 ticks, one point for the second that passed.
        assertTrue(out.contains("SyncInfectionPayload[level=299, stage=2]") && out.contains("SyncCorruptionPayload[phase=0"), out);
        game.expect("solrovan:parasitic_infection 0", "info");
        game.run("/parasites infection Player 100", "wait 20");
        assertFalse(game.run("info").contains("parasitic_infection"));

        // The rate scales a gain once: at 2x a gain of 100 is 200, not doubled every second
        ParasitesConfig.infectionRateMultiplier = 2;
        ParasitesAPI.addInfection(game.player("Bob"), 100);
        game.run("wait 40");
        // The add gives 100 × 2 = 200, then two seconds of decay at one point each leave 198.
        assertEquals(198, ParasitesAPI.getInfectionLevel(game.player("Bob")));
        ParasitesConfig.infectionRateMultiplier = 1;

        game.run("summon minecraft:zombie 3 64 3");
        // Radius 0.1 around 3 3 picks only the zombie just summoned there, and 850 must turn it
        // into an infected zombie within 20 ticks.
        ParasitesAPI.addInfection(near(class_1309.class, 3, 3, 0.1).getFirst(), 850);
        game.expect("solrovan:infected_zombie", "wait 20", "list");
    }

    @Test
    void j14Environment() {
        game.run("/parasites corruption set 100", "summon minecraft:cow 15 64 15", "summon solrovan:crawler 40 64 40",
                "wait 40");
        String info = game.run("info");
        // Over 40 ticks at level 100 the player goes from 20 to 18 health and the cow from 10 to
        // 8, and both reach infection 30.
        assertTrue(info.contains("health 18.00") && info.contains("infection 30 CLEAN") && info.contains("poison 0"), info);
        class_1309 cow = near(class_1309.class, 15, 15, 3).getFirst();
        assertTrue(cow.method_6032() == 8 && ParasitesAPI.getInfectionLevel(cow) == 30);
        AbstractParasite crawler = near(AbstractParasite.class, 40, 40, 20).getFirst(); // an ally outside corruption
        assertTrue(crawler.method_6032() == 10 && crawler.method_6059(class_1294.field_5904) && crawler.method_5942().method_23966());
    }

    @Test
    void j19BloodMoon() {
        game.run("time 157000");
        String out = game.run("wait 1");
        assertTrue(out.contains("[chat Player] The moon turns red... the parasites grow restless.")
                && out.contains("[payload Player] BloodMoonPayload[active=true]") && BloodMoonEvent.isActive(), out);
        // Corruption ticks every 2 ticks, not 5: the first spread after 120
        game.run("/parasites corruption set 40", "wait 120");
        // 60 corruption ticks at 2 game ticks each make the 120.
        assertFalse(corruption(1, 0).getSourcePoints().isEmpty());
        game.expect("[payload Player] BloodMoonPayload[active=false]", "time 167000", "wait 1");
    }

    @Test
    void j20Noise() {
        // The dampener is placed and given one tick before the three crawlers spawn, and the
        // crawlers are then found within 4 blocks of 0 0.
        game.run("setblock solrovan:noise_dampener 20 64 20", "wait 1", "/parasites spawn crawler 3",
                "summon solrovan:infected_zombie -5 64 -5");
        List<AbstractParasite> crawlers = near(AbstractParasite.class, 0, 0, 4);
        class_1309 ally = near(class_1309.class, -5, -5, 1).getFirst(); // an ally, not a parasite
        game.run("break 25 63 25"); // inside the dampener's 16 blocks
        // 25 25 is hypot(5, 5) ≈ 7.1 blocks from the dampener at 20 20, so no crawler takes this
        // break as a noise target.
        for (AbstractParasite crawler : crawlers) assertNull(crawler.getNoiseTarget());

        // method_5649 values are stored unrooted and rooted below, where each crawler must end at
        // least 2 blocks closer to the block centre 5.5 64 5.5.
        double[] before = crawlers.stream().mapToDouble(c -> c.method_5649(5.5, 64, 5.5)).toArray();
        game.run("break 5 63 5");
        for (AbstractParasite crawler : crawlers) assertEquals(new class_2338(5, 63, 5), crawler.getNoiseTarget());
        game.run("wait 10");
        for (int i = 0; i < crawlers.size(); i++) {
            assertNull(crawlers.get(i).method_5968());
            assertTrue(Math.sqrt(crawlers.get(i).method_5649(5.5, 64, 5.5)) < Math.sqrt(before[i]) - 2);
        }
        // The infected zombie, found through class_1309 rather than AbstractParasite, is checked
        // by its method_5628 id.
        assertTrue(ParasiteWardTracker.isDistracted(ally.method_5628()));

        game.run("attack " + crawlers.getFirst().method_5628());
        // Attacking crawler 0 makes fighting noise at 0 64 0, which crawler 1 takes as its target.
        assertEquals(new class_2338(0, 64, 0), crawlers.get(1).getNoiseTarget()); // fighting noise

        // A noise reached is done with: the crawler wanders off while the noise lasts
        game.run("summon solrovan:crawler 60 64 60");
        AbstractParasite crawler = near(AbstractParasite.class, 60, 60, 1).getFirst();
        game.run("break 65 63 60");
        // These are squared distances: under 9 means within 3 blocks of 65.5 60.5, reached in at
        // most 100 ticks. The next loop waits up to 900 ticks for 16, which is 4 blocks.
        for (int i = 0; i < 100 && crawler.method_5649(65.5, 64, 60.5) >= 9; i++) game.run("wait 1");
        assertTrue(crawler.method_5649(65.5, 64, 60.5) < 9);
        for (int i = 0; i < 900 && crawler.method_5649(65.5, 64, 60.5) < 16; i++) game.run("wait 1");
        assertTrue(crawler.method_5649(65.5, 64, 60.5) >= 16);
    }

    @Test
    void j15Outbreak() {
        ParasitesConfig.outbreakChance = 1;
        ParasitesConfig.maxParasitesPerPlayer = 0; // no ambient spawns
        // The player is away for 599 ticks and back for the 600th, so the wave is counted around
        // 0.5 0.5.
        game.run("/parasites corruption set 100", "tp 200 64 200", "wait 599", "tp 0.5 64 0.5", "wait 1");
        List<AbstractParasite> wave = parasites();
        assertTrue(wave.size() >= 5 && wave.size() <= 10, wave::toString);
        for (AbstractParasite p : wave) {
            assertTrue(Set.of(ModEntities.CRAWLER, ModEntities.SPITTER, ModEntities.LURKER).contains(p.method_5864()));
            assertTrue(distance(p) >= 19 && distance(p) <= 35);
        }
    }

    @Test
    void j16AmbientSpawns() {
        ParasitesConfig.maxParasitesPerPlayer = 3;
        ParasitesConfig.tier2SpawnChance = 1;
        corruptAround(4, 100); // phase 2
        game.run("wait 200");
        List<AbstractParasite> spawned = parasites();
        // With maxParasitesPerPlayer at 3, 200 ticks must give between 1 and 3 spawns, never 0.
        assertTrue(!spawned.isEmpty() && spawned.size() <= 3, spawned::toString);
        for (AbstractParasite p : spawned) {
            assertTrue(Set.of(ModEntities.STALKER, ModEntities.INFECTOR, ModEntities.BROODMOTHER).contains(p.method_5864()));
            assertTrue(distance(p) >= 24);
        }
    }

    @Test
    void j17Bosses() {
        ParasitesConfig.bossSpawnChance = 1;
        ParasitesConfig.maxParasitesPerPlayer = 0;
        corruptAround(3, 200); // phase 3
        Supplier<List<AbstractParasite>> bosses = () -> parasites().stream()
                .filter(p -> Set.of(ModEntities.HIVEMIND, ModEntities.LEVIATHAN).contains(p.method_5864())).toList();
        Supplier<AbstractParasite> spawn = () -> { // 4 tries a round may all miss
            // At most three waits of 200 ticks. If all of them miss, getFirst throws
            // NoSuchElementException and the test fails.
            for (int i = 0; i < 3 && bosses.get().isEmpty(); i++) game.run("wait 200");
            return bosses.get().getFirst();
        };
        AbstractParasite boss = spawn.get();
        assertTrue(distance(boss) >= 32);
        // Float.MAX_VALUE damage removes the boss, and with the cooldown still set none may return
        // within 200 ticks.
        boss.method_5643(game.world().method_48963().method_48830(), Float.MAX_VALUE);
        game.run("wait 200");
        assertTrue(bosses.get().isEmpty()); // the cooldown runs
        ParasitesConfig.bossRespawnCooldown = 0;
        AbstractParasite next = spawn.get();
        game.run("wait 200");
        assertFalse(bosses.get().stream().anyMatch(b -> b != next)); // one at a time
    }

    @Test
    void j18Swarms() {
        ParasitesConfig.entityDamageMultiplier = 0; // the player lives
        // 95 + 5 ticks: all four spawn at tick 95 and their roles are read at tick 100.
        game.run("wait 95", "/parasites spawn stalker", "/parasites spawn spitter", "/parasites spawn lurker",
                "/parasites spawn crawler", "wait 5");
        List<AbstractParasite> swarm = parasites();
        assertEquals(List.of(SwarmRole.LEADER, SwarmRole.RANGED, SwarmRole.FLANKER, SwarmRole.FLANKER),
                swarm.stream().map(AbstractParasite::getSwarmRole).toList());
        game.run("wait 60"); // hunting, attacking: the swarm sets each target
        for (AbstractParasite p : swarm) assertEquals(game.player("Player"), p.method_5968());

        // 3 of 4 lost: the leader retreats
        for (AbstractParasite p : swarm.subList(1, 4)) p.method_5643(game.world().method_48963().method_48830(), Float.MAX_VALUE);
        game.run("wait 40");
        assertNull(swarm.getFirst().method_5968());
    }
}
