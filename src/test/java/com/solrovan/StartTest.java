/*
 * Starts one game and checks three things: the start-up log reports initialization, eight
 * class_7923 registries hold exactly the expected number of this mod's entries and a ninth holds
 * at least one, and both attachment types carry the expected ids.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.registry.ModAttachments;

import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {

    /**
     * Keeps only the ids whose method_12836 equals SolroVan.MOD_ID, so the exact counts below
     * change only when this mod's own entries do.
     */
    private static long modEntries(class_2378<?> registry) {
        return registry.method_10235().stream().filter(id -> id.method_12836().equals(SolroVan.MOD_ID)).count();
    }

    @Test
    void j1Start() {
        List<String> lines = Game.start().startLines();
        // lines::toString is the failure message, so a failed check prints the whole start log.
        assertTrue(lines.stream().anyMatch(l -> l.endsWith("Project Parasites initialized successfully!")), lines::toString);
        assertEquals(20, modEntries(class_7923.field_41175));
        assertEquals(47, modEntries(class_7923.field_41178));
        assertEquals(20, modEntries(class_7923.field_41177));
        assertEquals(3, modEntries(class_7923.field_41181));
        assertEquals(3, modEntries(class_7923.field_41174));
        assertEquals(6, modEntries(class_7923.field_41180));
        assertEquals(1, modEntries(class_7923.field_44687));
        assertEquals(1, modEntries(class_7923.field_49658));
        assertTrue(modEntries(class_7923.field_41172) > 0);
        assertEquals(SolroVan.id("chunk_corruption"), ModAttachments.CHUNK_CORRUPTION.identifier());
        assertEquals(SolroVan.id("entity_infection"), ModAttachments.ENTITY_INFECTION.identifier());
    }
}
