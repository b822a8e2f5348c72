/*
 * JUnit tests for the mod's items. Each test gives an item to the single-player "Player", drives
 * it with console lines such as use, wait and look, and then checks printed output, the held
 * stack, live entities or the mod's static APIs. The game field is built per test instance, so
 * every test gets its own game in a new temporary directory. living() and held() read the live
 * objects the launcher runs, so assertions can check state that no console line prints.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.ai.noise.NoiseSystem;
import com.solrovan.api.ParasitesAPI;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.event.MeteorEvent;
import com.solrovan.item.ParasiteScannerItem;
import com.solrovan.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ItemsTest {
    /**
     * JUnit makes a new instance for each test method by default, so each test starts its own
     * game; state the mod keeps statically can still carry over between tests, which is why j27
     * clears the noise events first.
     */
    private final Game game = Game.start();

    /**
     * Keeps only entities that pass both the type check and the method_5805 check, in the world's
     * iteration order; tests that index into the result, such as j30's targets, depend on that
     * order.
     */
    static <T extends class_1297> List<T> living(Game game, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : game.world().method_27909()) if (type.isInstance(e) && e.method_5805()) found.add(type.cast(e));
        return found;
    }

    private class_3222 player() {
        return game.player("Player");
    }

    private class_1799 held() {
        return player().method_6047();
    }

    @Test
    void j22AntidotePotion() {
        // Infection 500 leaves room for the 200 drop; waiting 31 ticks stops one tick short of
        // finishing the drink, so the potion is still held when the baseline level is read.
        game.run("/parasites infection Player 500", "give solrovan:antidote_potion", "use", "wait 31");
        game.expect("held: 1 solrovan:antidote_potion", "info");
        int before = ParasitesAPI.getInfectionLevel(player());
        game.expect("held: 1 minecraft:glass_bottle", "wait 1", "info");
        // Compares against the level read just before the final tick rather than 500, so any
        // change during the first 31 ticks doesn't skew the expected drop of 200.
        assertEquals(before - 200, ParasitesAPI.getInfectionLevel(player()));
    }

    @Test
    void j23ImmunitySerum() {
        // Same timing as the potion: the serum is still held after 39 ticks and takes effect on
        // the 40th.
        game.run("/parasites infection Player 300", "give solrovan:immunity_serum", "use", "wait 39");
        game.expect("held: 1 solrovan:immunity_serum", "info");
        String out = game.expect("infection 0 CLEAN", "wait 1", "info");
        assertTrue(out.contains("solrovan:immunity 0 (36000 ticks)"), out);
        // With immunity running, setting infection to 300 again still shows 0 twenty ticks later.
        game.expect("infection 0 CLEAN", "/parasites infection Player 300", "wait 20", "info");
    }

    @Test
    void j24ParasiteScanner() {
        game.expect("[actionbar Player] Scanner Activated", "give solrovan:parasite_scanner", "use");
        class_1799 scanner = held();
        assertTrue(scanner.method_7958());
        game.run("wait 40");
        // After 40 active ticks the scanner's method_7919 value has reached 2.
        assertEquals(2, scanner.method_7919());
        game.expect("[actionbar Player] Scanner Deactivated", "use");
        assertFalse(scanner.method_7958());
        game.run("use");
        // Slot 1 is not the scanner's slot, so one tick later the stack still reports as inactive
        // even though the last use switched it on.
        player().method_31548().field_7545 = 1; // put away
        game.run("wait 1");
        assertFalse(ParasiteScannerItem.isActive(scanner));
    }

    @Test
    void j25Flamethrower() {
        // Yaw -90 faces positive x, so only crawlers with x > 0 count as ahead in the loop below.
        game.run("/parasites spawn crawler 2", "give solrovan:flamethrower", "look -90 20", "use");
        for (AbstractParasite crawler : living(game, AbstractParasite.class)) {
            boolean ahead = crawler.method_23317() > 0;
            // Crawlers ahead are 6 below their maximum and burning; those behind are untouched.
            assertEquals(ahead ? 6 : 0, crawler.method_6063() - crawler.method_6032());
            assertEquals(ahead, crawler.method_5809());
        }
        game.expect("minecraft:fire", "block 2 64 0");
        // One flamethrower use costs 4.
        assertEquals(4, held().method_7919());
        game.expect("is cooling down", "use");
        // A second use right away is refused, and one 10 ticks later is accepted.
        game.expect("Used solrovan:flamethrower: accepted", "wait 10", "use");
    }

    @Test
    void j26Decoy() {
        // Using the top face of 60 63 9 puts the decoy one block up, at 60 64 9, which is the
        // position checked below.
        game.run("tp 60 64 0", "/parasites spawn crawler", "give solrovan:decoy_block 2", "use 60 63 9 up");
        class_2338 decoy = new class_2338(60, 64, 9);
        assertEquals(decoy, living(game, AbstractParasite.class).get(0).getNoiseTarget());
        assertEquals(1, held().method_7947());
        game.run("wait 200");
        // Over 200 ticks the decoy leaves exactly 9 active noise events of radius 80 at its own
        // position.
        assertEquals(9, NoiseSystem.getActiveEvents().stream().filter(e -> e.pos().equals(decoy) && e.radius() == 80).count());
    }

    @Test
    void j27WardingTorch() {
        NoiseSystem.getActiveEvents().clear(); // earlier tests' noises would draw the crawlers
        game.run("/parasites spawn crawler 2", "wait 20", "give solrovan:warding_torch 2");
        List<AbstractParasite> crawlers = living(game, AbstractParasite.class);
        class_2338 torch = new class_2338(1, 64, 0);
        game.expect("accepted", "use 1 63 0 up");
        game.expect("solrovan:warding_torch_block", "block 1 64 0");
        double[] far = new double[2];
        boolean[] dropped = new boolean[2];
        // For 50 ticks, far keeps each crawler's largest method_10262 value to the torch, so one
        // that fled and came back still counts; dropped records whether it lost its target in the
        // first 10 ticks.
        for (int t = 1; t <= 50; t++) {
            game.run("wait 1");
            for (int i = 0; i < 2; i++) {
                far[i] = Math.max(far[i], crawlers.get(i).method_24515().method_10262(torch));
                dropped[i] |= t <= 10 && crawlers.get(i).method_5968() == null;
            }
        }
        assertTrue(dropped[0] && dropped[1] && far[0] > 36 && far[1] > 36); // dropped their target, fled
        // With corruption at phase 3 the torch still stands after 1189 ticks and is air one tick
        // later.
        game.run("tp 8 64 8", "/parasites corruption phase 3", "wait 1189");
        game.expect("solrovan:warding_torch_block", "block 1 64 0");
        game.expect("minecraft:air", "wait 1", "block 1 64 0");
        game.run("use 1 63 0 up", "wait 20"); // a new torch there starts undamaged
        game.expect("solrovan:warding_torch_block", "block 1 64 0");
    }

    @Test
    void j28HiveDestroyer() {
        // Corruption 200 with two crawlers: one use purges the area, kills every parasite and
        // leaves the held stack empty.
        game.run("/parasites corruption set 200", "/parasites spawn crawler 2", "give solrovan:hive_destroyer");
        game.expect("[chat Player] The corruption in this area has been purged!", "use");
        game.expect("corruption 0, phase 0", "info");
        assertTrue(living(game, AbstractParasite.class).isEmpty());
        assertTrue(held().method_7960());
    }

    @Test
    void j29CorruptionPurifier() {
        // Calls the impact directly rather than waiting for a meteor to fall; the core the
        // purifier is used on sits nine blocks below the impact point.
        MeteorEvent.executeImpact(game.world(), new class_2338(40, 63, 40));
        game.run("give solrovan:corruption_purifier");
        game.expect("[chat Player] The meteor core goes dark...", "use 40 54 40");
        game.expect("active=false", "block 40 54 40");
        assertEquals(0, ParasitesAPI.getCorruptionAt(game.world(), new class_2338(40, 63, 40)));
        // The purifier takes 1 per use, and a second use at once is refused by the cooldown.
        assertEquals(1, held().method_7919());
        game.expect("is cooling down", "use 40 54 40");
    }

    @Test
    void j30ParasiteBaneSword() {
        game.run("/parasites spawn crawler", "summon minecraft:zombie 0 64 3", "summon minecraft:zombie 0 64 -3",
                "give solrovan:parasite_bane_sword");
        // Index 0 is the crawler and 1 and 2 are the zombies; only index 1 is infected, so it gets
        // the bonus while index 2 does not.
        List<class_1309> targets = new ArrayList<>(living(game, AbstractParasite.class));
        targets.addAll(living(game, class_1642.class));
        ParasitesAPI.addInfection(targets.get(1), 300);
        float[] damage = {12, 12, 8}; // 8 for the netherite sword; 4 more on a parasite or an infected entity
        for (int i = 0; i < 3; i++) {
            float before = targets.get(i).method_6032();
            game.run("attack " + targets.get(i).method_5628());
            assertEquals(damage[i], before - targets.get(i).method_6032(), 0.25); // a zombie has 2 armor
        }
    }

    @Test
    void j31ParasiteSamples() {
        String[] tiers = {"Basic", "Advanced", "Pure"};
        for (int t = 1; t <= 3; t++) {
            List<String> lines = new class_1799(class_7923.field_41178.method_10223(SolroVan.id("parasite_sample_t" + t)))
                    .method_7950(class_1792.class_9635.field_51353, player(), class_1836.field_41070).stream()
                    .map(class_2561::getString).toList();
            assertEquals(List.of("Tier " + t + " - " + tiers[t - 1], "Used at the Research Table"), lines.subList(1, 3));
        }
    }

    @Test
    void j32HazmatArmor() {
        // A full hazmat set in all four slots against corruption 200: after 100 ticks health is
        // full and infection stays under 10.
        game.run("give solrovan:hazmat_helmet head", "give solrovan:hazmat_chestplate chest",
                "give solrovan:hazmat_leggings legs", "give solrovan:hazmat_boots feet", "/parasites corruption set 200");
        game.expect("health 20.00/20.00", "wait 100", "info");
        assertTrue(ParasitesAPI.getInfectionLevel(player()) < 10);
        // Infection reset to 0, then one tick in an acid pool adds exactly 10 even with the armor
        // on.
        game.run("/parasites infection Player 0", "setblock solrovan:acid_pool 0 64 0", "wait 1");
        assertEquals(10, ParasitesAPI.getInfectionLevel(player()));
    }

    @Test
    void j33CreativeTabAndSpawnEggs() {
        List<class_1792> tab = ModItems.PARASITES_TAB.method_47313().stream().map(class_1799::method_7909).toList();
        // The tab holds 47 distinct items, the warding torch first and the 9 spawn eggs in the
        // last nine places, 38 to 46.
        assertEquals(47, tab.stream().distinct().count());
        assertEquals(ModItems.WARDING_TORCH, tab.get(0));
        List<class_1826> eggs = tab.stream().filter(i -> i instanceof class_1826).map(i -> (class_1826) i).toList();
        assertEquals(9, eggs.size());
        assertEquals(eggs, tab.subList(38, 47));
        for (class_1826 egg : eggs) {
            // Each egg's registry id minus "_spawn_egg" must equal the id of the entity type it
            // spawns, e.g. solrovan:crawler_spawn_egg gives solrovan:crawler.
            assertEquals(class_7923.field_41178.method_10221(egg).toString().replace("_spawn_egg", ""),
                    class_7923.field_41177.method_10221(egg.method_8015(new class_1799(egg))).toString());
        }
    }

    @Test
    void itemsRefuseWhatTheyCannotDo() {
        // Each item must refuse when it has nothing to act on and keep its count, damage or target
        // unchanged.
        game.expect("[chat Player] No corruption detected in this area.", "give solrovan:hive_destroyer", "use");
        assertEquals(1, held().method_7947());
        game.run("give solrovan:corruption_purifier");
        game.expect("not accepted", "use 0 63 0");
        assertEquals(0, held().method_7919());
        // Stone at 0 64 2 fills the spot the torch would take above 0 63 2, so placement is
        // refused and the count stays 1.
        game.run("give solrovan:warding_torch", "setblock minecraft:stone 0 64 2");
        game.expect("not accepted", "use 0 63 2 up");
        assertEquals(1, held().method_7947());
        game.run("give solrovan:flamethrower", "/parasites spawn crawler");
        // With 511 set through method_7974 the next use is refused, and the crawler keeps its full
        // 12.
        held().method_7974(511);
        game.expect("not accepted", "look -90 0", "use");
        assertEquals(12, living(game, AbstractParasite.class).get(0).method_6032());
    }
}
