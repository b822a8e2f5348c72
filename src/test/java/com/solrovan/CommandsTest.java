/*
 * Runs the /parasites command tree against a fresh game for each test. Each test checks both the
 * feedback text and the world state the command leaves. The commands covered are meteor,
 * corruption value and phase, infection, spawning with its count bounds, purge, operator
 * permission and the public ParasitesAPI. parasites() gathers the living parasites at each point,
 * so counts reflect deaths and removals.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.api.ParasitesAPI;
import com.solrovan.corruption.CorruptionPhase;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.infection.InfectionStage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {
    private Game game;

    @BeforeEach
    void start() {
        game = Game.start();
    }

    private List<AbstractParasite> parasites() {
        List<AbstractParasite> found = new ArrayList<>();
        // Only living parasites are collected, so dead bodies still awaiting removal are left out.
        for (class_1297 e : game.world().method_27909()) {
            if (e instanceof AbstractParasite p && p.method_5805()) found.add(p);
        }
        return found;
    }

    @Test
    void j4MeteorCommand() {
        game.expect("[feedback] Meteor incoming at 40, 63, 40", "/parasites meteor 40 63 40");
    }

    @Test
    void j5CorruptionSet() {
        game.expect("[feedback] Set corruption to 200", "/parasites corruption set 200");
        game.expect("corruption 200, phase 3", "info");
        // The thresholds seen: corruption 200 gives phase 3, 100 gives phase 2, 10 gives phase 1
        // and 0 gives phase 0.
        game.expect("corruption 100, phase 2", "/parasites corruption set 100", "info");
        game.expect("corruption 10, phase 1", "/parasites corruption set 10", "info");
        game.expect("corruption 0, phase 0", "/parasites corruption set 0", "info");
    }

    @Test
    void j6CorruptionPhase() {
        game.expect("[feedback] Set corruption phase to 2", "/parasites corruption phase 2");
        game.expect("phase 2", "info");
    }

    @Test
    void j7Infection() {
        game.expect("[feedback] Set infection to 300 for Player", "/parasites infection Player 300");
        game.expect("infection 300 INFECTED", "info");
    }

    @Test
    void j8Spawn() {
        game.expect("[feedback] Spawned 4 crawler(s)", "/parasites spawn crawler 4");
        List<AbstractParasite> crawlers = parasites();
        assertEquals(4, crawlers.size());
        for (AbstractParasite crawler : crawlers) {
            // Each crawler lands 3 blocks from the origin in x and z, for example at (3, 0) or
            // about (2.12, 2.12).
            assertEquals(3.0, Math.hypot(crawler.method_23317(), crawler.method_23321()), 0.01);
        }
        game.expect("[feedback] Spawned 1 stalker(s)", "/parasites spawn stalker");
        game.expect("[error] Unknown entity: dragon", "/parasites spawn dragon");
        // Counts outside 1 to 20 and unknown names are rejected without spawning anything, so only
        // 4 + 1 = 5 parasites remain.
        game.expect("Integer must not be more than 20, found 21", "/parasites spawn crawler 21");
        game.expect("Integer must not be less than 1, found 0", "/parasites spawn crawler 0");
        assertEquals(5, parasites().size());
    }

    @Test
    void j9Purge() {
        game.run("/parasites spawn stalker 2", "/parasites spawn broodmother", "/parasites spawn crawler 3",
            "/parasites corruption set 200");
        game.expect("[feedback] Purged all corruption and parasites", "/parasites purge");
        game.expect("corruption 0, phase 0", "info");
        // Purged parasites may take up to 30 ticks to be gone.
        game.run("wait 30");
        assertTrue(parasites().isEmpty());
    }

    @Test
    void j10Permission() {
        game.run("join Bob", "/parasites spawn crawler 2");
        // Bob is not an operator, so the command is hidden from him and his purge leaves both
        // crawlers alive.
        String out = game.run("as Bob /parasites purge");
        assertTrue(out.contains("[error] Unknown or incomplete command"), out);
        assertEquals(2, parasites().size());
    }

    @Test
    void j63ParasitesApi() {
        class_3222 player = game.player("Player");
        class_2338 pos = player.method_24515();
        ParasitesAPI.setCorruption(game.world(), pos, 90);
        assertEquals(90, ParasitesAPI.getCorruptionAt(game.world(), pos));
        assertTrue(ParasitesAPI.isInCorruptedArea(game.world(), pos));
        // Moving 16 blocks on x lands in the next chunk, which has no corruption; the value 90 is
        // held per chunk.
        assertFalse(ParasitesAPI.isInCorruptedArea(game.world(), pos.method_10069(16, 0, 0)));
        game.run("/parasites corruption phase 2");
        assertEquals(CorruptionPhase.DEEP, ParasitesAPI.getCorruptionPhase(game.world(), pos));

        game.run("/parasites infection Player 100");
        // The 100 set by command plus the 150 added gives 250, which is still the INFECTED stage.
        ParasitesAPI.addInfection(player, 150);
        assertEquals(250, ParasitesAPI.getInfectionLevel(player));
        assertEquals(InfectionStage.INFECTED, ParasitesAPI.getInfectionStage(player));
        game.expect("infection 250 INFECTED", "info");
    }
}
