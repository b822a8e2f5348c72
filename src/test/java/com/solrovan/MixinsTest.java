/*
 * Tests mod behaviour that acts inside vanilla mechanics: damage from infection, passive infection
 * from corruption, attribute modifiers from corruption and the blood moon, no parasite spawns in
 * corrupted chunks, allies held back by a warding torch or noise, no in-wall damage for allies,
 * and mutation when a parasite kills. A new game is started before every test, so no game state
 * passes from one test to the next. mobs() finds live mobs by the text of their type, and tests
 * index into its result in world order.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.api.ParasitesAPI;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.registry.ModAttachments;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1324;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MixinsTest {
    private Game game;

    @BeforeEach
    void start() {
        game = Game.start();
    }

    private List<class_1308> mobs(String type) {
        List<class_1308> found = new ArrayList<>();
        for (class_1297 e : game.world().method_27909()) {
            // Matches String.valueOf of the entity type against ids such as "minecraft:cow", so it
            // relies on that text being the registry id.
            if (e instanceof class_1308 m && m.method_5805() && String.valueOf(m.method_5864()).equals(type)) found.add(m);
        }
        return found;
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("solrovan", path);
    }

    @Test
    void j51InfectionDamage() {
        // Infection 300 over 200 ticks costs exactly 2 health, and the infection timer has counted
        // at least 200.
        game.run("/parasites infection Player 300", "wait 200");
        game.expect("health 18.00/20.00", "info");
        assertTrue(game.player("Player").getAttached(ModAttachments.ENTITY_INFECTION).getInfectionTimer() >= 200);
    }

    @Test
    void j52PassiveCorruptionInfection() {
        // corrupted after the environment's tick 40, so only the 60-tick infection (+4 at 120, then -1 decay) shows,
        // once though two players stand in the chunk
        game.run("join Bob", "summon minecraft:cow 8 64 8", "summon minecraft:cow 40 64 8", "wait 41", "/parasites corruption set 120", "wait 19");
        game.expect("infection 3 CLEAN", "info");
        // Only the cow at x 8, in the same chunk as the player, is infected; the one at x 40 lies
        // two chunks away.
        assertEquals(3, ParasitesAPI.getInfectionLevel(mobs("minecraft:cow").get(0)));
        assertEquals(0, ParasitesAPI.getInfectionLevel(mobs("minecraft:cow").get(1)));
    }

    @Test
    void j53CorruptionAndBloodMoonModifiers() {
        game.run("tp 8 64 8", "/parasites corruption set 120", "/parasites spawn crawler");
        class_1308 crawler = mobs("solrovan:crawler").get(0);
        game.run("wait 40");
        class_1324 speed = crawler.method_5996(class_5134.field_23719);
        class_1324 damage = crawler.method_5996(class_5134.field_23721);
        // Expected speed bonus at corruption 120 is 0.1 + 20 / 155 * 0.3, about 0.1387, checked to
        // 1e-9.
        assertEquals(0.1 + 20 / 155.0 * 0.3, speed.method_6199(id("corruption_speed_boost")).comp_2449(), 1e-9);
        assertTrue(damage.method_6196(id("corruption_damage_boost")));
        game.run("/parasites corruption set 0", "wait 40");
        // Within 40 ticks of corruption returning to 0 both corruption modifiers are gone.
        assertFalse(speed.method_6196(id("corruption_speed_boost")) || damage.method_6196(id("corruption_damage_boost")));
        // Time 157000 brings the blood moon, announced in chat, after which both blood moon
        // modifiers are present.
        game.expect("The moon turns red", "time 157000", "wait 40");
        assertTrue(speed.method_6196(id("blood_moon_speed_boost")) && damage.method_6196(id("blood_moon_damage_boost")));
    }

    @Test
    void j54AlliesHeldBackAndNoSpawnsInCorruption() {
        // Sets corruption 1 in every chunk from -8 to 8 on both axes, 17 x 17 = 289 chunks; then
        // 100 ticks at night must spawn no parasite.
        for (int cx = -8; cx <= 8; cx++) {
            for (int cz = -8; cz <= 8; cz++) ParasitesAPI.setCorruption(game.world(), new class_2338(cx * 16, 64, cz * 16), 1);
        }
        game.run("time 18000", "wait 100");
        for (class_1297 e : game.world().method_27909()) assertFalse(e instanceof AbstractParasite, e::toString);

        class_3222 player = game.player("Player");
        game.run("setblock solrovan:warding_torch_block 10 64 10", "summon solrovan:infected_zombie 10 64 12",
                "summon solrovan:infected_zombie 300 64 300");
        // The zombie at 10 64 12 is two blocks from the torch and the one at 300 64 300 is far
        // away; only the far one keeps the player as target.
        class_1308 warded = mobs("solrovan:infected_zombie").get(0);
        class_1308 free = mobs("solrovan:infected_zombie").get(1);
        warded.method_5980(player);
        assertNull(warded.method_5968());
        free.method_5980(player);
        assertEquals(player, free.method_5968());
        game.run("break 300 63 302"); // far off: the mod keeps noises in static state
        // The noise from the broken block clears the free zombie's target, and for now it also
        // refuses the player.
        assertNull(free.method_5968());
        free.method_5980(player);
        assertNull(free.method_5968());
    }

    @Test
    void j42AlliesTakeNoInWallDamage() {
        // Both are summoned at y 61, below the y 64 that other tests stand on; after 30 ticks the
        // ally is at full health while the vanilla zombie has lost health.
        game.run("summon solrovan:infected_zombie 3 61 3", "summon minecraft:zombie 6 61 6", "wait 30");
        class_1308 ally = mobs("solrovan:infected_zombie").get(0);
        assertEquals(ally.method_6063(), ally.method_6032());
        assertTrue(mobs("minecraft:zombie").get(0).method_6032() < 20);
    }

    @Test
    void j47KilledByParasiteMutates() {
        game.run("summon minecraft:zombie 3 64 3", "/parasites spawn crawler");
        class_1308 zombie = mobs("minecraft:zombie").get(0);
        // Health 1 lets the crawler's attack kill the zombie, which is removed and replaced by an
        // infected zombie at the same spot.
        zombie.method_6033(1);
        assertTrue(mobs("solrovan:crawler").get(0).method_6121(zombie));
        assertTrue(zombie.method_31481() && mobs("minecraft:zombie").isEmpty());
        game.expect("solrovan:infected_zombie at 3.00 64.00 3.00", "list");
    }
}
