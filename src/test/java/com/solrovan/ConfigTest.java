package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.config.ParasitesConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {

    @Test
    void j2Config(@TempDir Path dir) throws Exception {
        // First start in its own process, as a person runs it: writes the defaults
        Process first = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.Launcher",
                "--runDir", dir.toString()).redirectErrorStream(true).start();
        first.getOutputStream().write("stop\n".getBytes());
        first.getOutputStream().close();
        first.getInputStream().readAllBytes();
        assertEquals(0, first.waitFor());
        Path config = dir.resolve("config/solrovan.json");
        String json = Files.readString(config);
        assertTrue(json.contains("\"maxParasitesPerPlayer\": 30"), json);

        // An edited value is in force at the next start
        Files.writeString(config, json.replace("\"maxParasitesPerPlayer\": 30", "\"maxParasitesPerPlayer\": 5"));
        new Game(dir);
        assertEquals(5, ParasitesConfig.maxParasitesPerPlayer);
    }
}
