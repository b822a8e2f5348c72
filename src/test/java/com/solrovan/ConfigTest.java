package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.config.ParasitesConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {

    /** A start in its own process, as a person runs it, stopped at once; returns what it printed. */
    private static String startAndStop(Path dir) throws Exception {
        Process start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.Launcher",
                "--runDir", dir.toString()).redirectErrorStream(true).start();
        start.getOutputStream().write("stop\n".getBytes());
        start.getOutputStream().close();
        // The output is read to the end before waitFor, so a full pipe cannot stall the child.
        // "stop" on stdin ends it, and a non-zero exit fails with the output shown.
        String out = new String(start.getInputStream().readAllBytes());
        assertEquals(0, start.waitFor(), out);
        return out;
    }

    @Test
    void j2Config(@TempDir Path dir) throws Exception {
        // First start: writes the defaults
        startAndStop(dir);
        Path config = dir.resolve("config/solrovan.json");
        String json = Files.readString(config);
        assertTrue(json.contains("\"maxParasitesPerPlayer\": 30"), json);

        // A wrongly typed value: the start goes on with the defaults
        Files.writeString(config, json.replace("\"maxParasitesPerPlayer\": 30", "\"maxParasitesPerPlayer\": \"many\""));
        // A string where a number belongs must not stop the start; the defaults are used instead.
        String out = startAndStop(dir);
        assertTrue(out.contains("Failed to load config, using defaults") && out.contains("initialized successfully"), out);

        // An edited value is in force at the next start
        Files.writeString(config, json.replace("\"maxParasitesPerPlayer\": 30", "\"maxParasitesPerPlayer\": 5"));
        // An in-process start reads the edited file into the static config.
        new Game(dir);
        assertEquals(5, ParasitesConfig.maxParasitesPerPlayer);
    }
}
