/*
 * Starts a client game and checks the text frames it prints. Every entity type in the mod's
 * namespace must render with exactly one line naming a renderer and a 16x16 texture, the hazmat
 * helmet must render on a second player, and a crawler's animation must change from idle to walk.
 * A second test sets the mod's blocks near the origin, calls a meteor and checks its emissive
 * layer and five particle types.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class RenderTest {
    private final Game game = Game.start(true);

    private static List<String> lines(String frame, String type) {
        // The trailing space keeps an id from also matching a longer id that starts with it.
        return frame.lines().filter(line -> line.startsWith(type + " ")).toList();
    }

    @Test
    void j55Renderers() {
        List<class_2960> types = class_7923.field_41177.method_10235().stream()
                .filter(id -> id.method_12836().equals("solrovan")).toList();
        assertEquals(20, types.size());
        // Places the 20 types two blocks apart on x, from -20 to 18, at z 10.
        for (int i = 0; i < types.size(); i++) game.run("summon " + types.get(i) + " " + (2 * i - 20) + " 64 10");
        String frame = game.run("join Bob", "as Bob give solrovan:hazmat_helmet 1 head", "frame");
        for (class_2960 type : types) {
            List<String> found = lines(frame, type.toString());
            assertEquals(1, found.size(), frame);
            assertTrue(found.get(0).matches(".*Renderer .*texture \\S+ 16x16.*") && !found.get(0).contains("MISSING"), found::toString);
        }
        String bob = lines(frame, "minecraft:player").get(0);
        assertTrue(bob.contains("head HazmatArmorRenderer model solrovan:geo/hazmat_armor.geo.json 1 cubes")
                && bob.contains("idle: animation.hazmat_armor.idle (loop)") && !bob.contains("MISSING"), bob);
        assertTrue(lines(frame, "solrovan:crawler").get(0).contains("locomotion: animation.crawler.idle (loop)"));
        String later = lines(game.run("wait 10", "frame"), "solrovan:crawler").get(0);
        assertTrue(later.contains("locomotion: animation.crawler.walk (loop)"), later);
    }

    @Test
    void j59Particles() {
        game.run("setblock solrovan:parasitic_growth 2 64 0", "setblock solrovan:hive_block -2 64 0",
            "setblock solrovan:meteor_core 0 64 -2");
        for (int x = -2; x <= 2; x++) game.run("setblock solrovan:acid_pool " + x + " 64 2");
        // Aimed at 24 63 0, the meteor is still there 1195 ticks later and renders with its
        // emissive layer.
        String frame = game.run("/parasites meteor 24 63 0", "wait 1195", "frame");
        assertTrue(lines(frame, "solrovan:meteor_projectile").get(0)
            .contains("layer entity_translucent_emissive(solrovan:textures/entity/meteor_projectile.png)"), frame);
        String particles = lines(frame, "particles:").get(0);
        for (String type : List.of("spore", "acid_splash", "corruption", "meteor_fire", "meteor_trail")) {
            assertTrue(particles.contains("solrovan:" + type + " "), particles);
        }
    }
}
