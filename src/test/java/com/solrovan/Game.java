package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Test helper: a game started through the stand-in launcher, driven by console lines. */
final class Game {
    final Launcher launcher;

    Game(Path runDir) {
        this(runDir, false);
    }

    /** With client: the --client start (the single-player client plays as "Player"). */
    Game(Path runDir, boolean client) {
        // The launcher starts here, so building a Game already runs the whole start; startLines()
        // holds what that start printed.
        launcher = Launcher.start(runDir, client);
    }

    static Game start() {
        return start(false);
    }

    static Game start(boolean client) {
        try {
            // Each game gets a new temporary run directory, so no saved state from another test
            // loads; SavingTest reuses one directory through the Path constructor to test loading.
            return new Game(Files.createTempDirectory("parasites"), client);
        } catch (java.io.IOException e) {
            // Rethrown unchecked so start() can be called from field initialisers.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Runs console lines and returns what they printed, joined by newlines. */
    String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            // Every printed line gets a trailing newline, so contains() checks can span lines and
            // no output gives an empty string.
            for (String printed : launcher.run(line)) out.append(printed).append('\n');
        }
        return out.toString();
    }

    /** Runs console lines and checks their output holds the text. */
    String expect(String text, String... lines) {
        String out = run(lines);
        // The message is built only when the check fails.
        assertTrue(out.contains(text), () -> "expected \"" + text + "\" in:\n" + out);
        return out;
    }

    class_3218 world() {
        return launcher.server().method_30002();
    }

    class_3222 player(String name) {
        return launcher.server().method_3760().method_14566(name);
    }

    List<String> startLines() {
        return launcher.startLines();
    }
}
