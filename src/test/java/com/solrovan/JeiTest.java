/*
 * Starts a client game and checks what the jei command prints: the Research Table category, its
 * three sample recipes with their slot positions, the table as catalyst and 25 item descriptions.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.impl.launch.Launcher;

import org.junit.jupiter.api.Test;

class JeiTest {

    @Test
    void j62Jei() throws Exception {
        List<String> out = Launcher.start(Files.createTempDirectory("parasites"), true).run("jei");
        assertTrue(out.get(0).contains("\"Research Table\""), out::toString);
        assertEquals("  recipe: INPUT (1, 12) 1 solrovan:parasite_sample_t2; OUTPUT (60, 12) 1 solrovan:immunity_serum;"
                + " OUTPUT (82, 12) 2 solrovan:decoy_block; OUTPUT (104, 12) 4 solrovan:antidote_potion", out.get(2));
        assertEquals(3, out.stream().filter(l -> l.startsWith("  recipe: INPUT (1, 12) 1 solrovan:parasite_sample_t")).count());
        assertTrue(out.contains("  catalysts: [1 solrovan:research_table]"), out::toString);
        assertTrue(out.contains("descriptions: 25"), out::toString);
        assertTrue(out.contains("  1 solrovan:leviathan_fang: Dropped by the Leviathan."), out::toString);
    }
}
