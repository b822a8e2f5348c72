/*
 * Checks that stopping a game and starting it again from the same directory gives back the state
 * it showed. The first game sets difficulty, a crawler, a falling meteor, corruption, infection,
 * an active scanner and a fire kill, and records info, the entity list, the meteor's saved data
 * and the world time. The second game must print the same and also report the difficulty on start.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.ai.evolution.PlayerStrategyTracker;
import com.solrovan.config.DifficultyMode;
import com.solrovan.entity.projectile.MeteorProjectile;
import com.solrovan.item.ParasiteScannerItem;
import com.solrovan.network.DifficultyChoicePayload;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_2487;

import org.junit.jupiter.api.Test;

class SavingTest {

    private static class_2487 meteor(Game game) {
        for (class_1297 e : game.world().method_27909()) {
            // Returns the first meteor's saved data so both runs can be compared, or null if there
            // is none.
            if (e instanceof MeteorProjectile m) return m.method_5647(new class_2487());
        }
        return null;
    }

    /** `list` without the entity ids (a start gives new ones), sorted. */
    private static List<String> list(Game game) {
        return game.run("list 400").lines().map(line -> line.replaceFirst("^\\d+ ", "")).sorted().toList();
    }

    @Test
    void j64Saving() throws Exception {
        Path dir = Files.createTempDirectory("parasites");
        Game game = new Game(dir);
        // Delivers the difficulty choice as if the client had sent it, so the start message after
        // reload can be checked.
        ServerPlayNetworking.receive(game.player("Player"), new DifficultyChoicePayload(DifficultyMode.NORMAL.ordinal()));
        game.run("summon solrovan:crawler 100 64 100"); // its health is scaled to 70 % on its first tick
        // After 610 ticks the meteor has not landed, so it is saved while still falling.
        game.run("/parasites meteor 40 63 40", "wait 610");
        game.expect("Scanner Activated", "/parasites corruption set 120", "/parasites infection Player 300",
                "give solrovan:parasite_scanner", "use", "wait 20");
        UUID id = game.player("Player").method_5667();
        PlayerStrategyTracker.recordFireKill(game.world(), id);
        String info = game.run("info");
        List<String> entities = list(game);
        class_2487 meteor = meteor(game);
        assertTrue(info.contains("corruption 120, phase 2") && info.contains(" INFECTED")
                && info.contains("minecraft:slowness"), info);
        assertTrue(entities.toString().contains("solrovan:meteor_projectile"), entities::toString);
        // Stop saves the world; the second Game reuses the same directory.
        game.run("stop");

        Game again = new Game(dir);
        assertTrue(again.startLines().contains("[chat Player] [Project Parasites] This world is set to Normal difficulty."),
                again.startLines()::toString);
        assertEquals(info, again.run("info"));
        assertEquals(entities, list(again));
        assertEquals(meteor, meteor(again));
        assertEquals(game.world().method_8510(), again.world().method_8510());
        assertEquals(1, PlayerStrategyTracker.getData(again.world(), id).fireKills);
        assertTrue(ParasiteScannerItem.isActive(again.player("Player").method_6047()));
        // The crawler's 12 health scaled to 70 % gives 8.40, which must stay 8.40 after one more
        // tick.
        again.expect("health 8.40/8.40", "wait 1", "list 400"); // and not again after loading
    }
}
