/*
 * Checks the first-join difficulty flow across restarts of one world directory. The host gets the
 * choice screen, and is asked again after leaving without choosing. Other joiners are told to
 * wait, and their choices are ignored. The host's choice is saved, applied to the config and
 * announced to later joiners.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.config.DifficultyMode;
import com.solrovan.config.DifficultyModeSavedData;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.network.DifficultyChoicePayload;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.junit.jupiter.api.Test;

class DifficultyTest {

    @Test
    void j3Difficulty() throws Exception {
        // A shared directory lets the second Game reopen the same saved world.
        Path dir = Files.createTempDirectory("parasites");
        Game first = new Game(dir);
        // The method reference builds the failure message only if the assert fails.
        assertTrue(first.startLines().contains("[payload Player] OpenDifficultyScreenPayload[]"), first.startLines()::toString);
        first.run("stop");

        // The host left before choosing: back, they are asked again
        Game game = new Game(dir);
        assertTrue(game.startLines().contains("[payload Player] OpenDifficultyScreenPayload[]"), game.startLines()::toString);
        game.expect("[chat Bob] [Project Parasites] Waiting for the host to choose a difficulty mode...", "join Bob");

        // Only the host's choice counts
        ServerPlayNetworking.receive(game.player("Bob"), new DifficultyChoicePayload(DifficultyMode.NORMAL.ordinal()));
        // Bob's payload reaches the server receiver, which ignores him because he is not the first
        // player.
        assertFalse(DifficultyModeSavedData.get(game.world()).isChosen());

        // The host's screen sends its choice (J57 clicks the button)
        ServerPlayNetworking.receive(game.player("Player"), new DifficultyChoicePayload(DifficultyMode.NORMAL.ordinal()));
        assertEquals(DifficultyMode.NORMAL, DifficultyModeSavedData.get(game.world()).getMode());
        // Applying NORMAL sets the parasite cap to 20.
        assertEquals(20, ParasitesConfig.maxParasitesPerPlayer);
        game.expect("[chat Carol] [Project Parasites] This world is set to Normal difficulty.", "join Carol");
    }
}
