package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.registry.ModParticles;

import java.util.List;

import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class RenderTest {
    private final Game game = Game.start(true);

    private static List<String> lines(String frame, String type) {
        return frame.lines().filter(line -> line.startsWith(type + " ")).toList();
    }

    @Test
    void j55Renderers() {
        List<class_2960> types = class_7923.field_41177.method_10235().stream()
                .filter(id -> id.method_12836().equals("solrovan")).toList();
        assertEquals(20, types.size());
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
        for (class_2400 type : List.of(ModParticles.SPORE, ModParticles.CORRUPTION, ModParticles.ACID_SPLASH,
                ModParticles.INFECTION, ModParticles.METEOR_FIRE, ModParticles.METEOR_TRAIL)) {
            game.world().method_14199(type, 3, 65, 3, 4, 0.5, 0.5, 0.5, 0.02);
        }
        game.world().method_14199(ModParticles.SPORE, 3, 65, 60, 4, 0.5, 0.5, 0.5, 0.02);
        game.expect("particles: solrovan:spore 4, solrovan:corruption 4, solrovan:acid_splash 4, solrovan:infection 4,"
                + " solrovan:meteor_fire 4, solrovan:meteor_trail 4\n", "frame");
        game.expect("particles: none", "wait 120", "frame");
    }
}
