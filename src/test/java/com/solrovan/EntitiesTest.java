/*
 * Exercises each parasite and infected mob in a fresh extreme-mode world. The tests cover
 * infection from hits, fire adaptation, drops, kill tracking, AI behaviours, boss phases, mutation
 * of infected vanilla mobs, despawning, scaling and natural spawn rules. summon parses the new
 * entity's id from the command reply, count counts living entities by registry id, and until polls
 * one tick at a time up to a limit before asserting. Tests call fresh again to start a new world
 * between scenarios, because config values and noise events are static and outlive a world.
 */
package com.solrovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrovan.ai.evolution.PlayerStrategyTracker;
import com.solrovan.ai.noise.NoiseSystem;
import com.solrovan.api.ParasitesAPI;
import com.solrovan.config.DifficultyMode;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.tier2.StalkerEntity;
import com.solrovan.entity.tier3.HivemindEntity;
import com.solrovan.registry.ModEntities;

import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1317;
import net.minecraft.class_1542;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EntitiesTest {
    private Game game;
    private class_3222 p;
    private class_3218 w;

    @BeforeEach
    void fresh() {
        // Each world starts from the extreme preset; passive decay is then zeroed so infection
        // stays at the exact values asserted.
        ParasitesConfig.applyDifficultyMode(DifficultyMode.EXTREME);
        ParasitesConfig.passiveDecayRate = 0;
        NoiseSystem.getActiveEvents().clear(); // noises of earlier worlds in this JVM
        game = Game.start();
        p = game.player("Player");
        w = game.world();
    }

    @SuppressWarnings("unchecked")
    private <T extends class_1297> T summon(String id, double x, double y, double z) {
        String out = run("summon " + (id.contains(":") ? id : "solrovan:" + id) + " " + x + " " + y + " " + z);
        // The summon reply names the new entity's numeric id, which is then looked up in the
        // world; the cast to the caller's type is unchecked.
        return (T) w.method_8469(Integer.parseInt(out.replaceAll("(?s).*with id (\\d+).*", "$1")));
    }

    private <T extends class_1297> T at(String id, double x) {
        return summon(id, x, 64, 0.5);
    }

    private String run(String... lines) {
        return game.run(lines);
    }

    private int infection() {
        return ParasitesAPI.getInfectionLevel(p);
    }

    private void until(BooleanSupplier done, int ticks) {
        // Stops as soon as the condition holds; if it never does within the limit, the final
        // assert fails.
        for (int i = 0; i < ticks && !done.getAsBoolean(); i++) run("wait 1");
        assertTrue(done.getAsBoolean());
    }

    private int count(String id) {
        int n = 0;
        // Matches on the part after the colon, so crawler counts solrovan:crawler.
        for (class_1297 e : w.method_27909()) if (e.method_5805() && id(e).endsWith(":" + id)) n++;
        return n;
    }

    private static String id(class_1297 e) {
        return class_7923.field_41177.method_10221(e.method_5864()).toString();
    }

    private void hazmat() {
        for (String s : "helmet head,chestplate chest,leggings legs,boots feet".split(",")) run("give solrovan:hazmat_" + s);
    }

    private void pillar() {
        for (int y = 64; y <= 66; y++) run("setblock minecraft:stone 2 " + y + " 0");
    }

    @Test
    void j41ParasiteHitInfects() {
        ParasitesConfig.difficultyMultiplier = 2;
        run("/parasites spawn crawler");
        until(() -> p.method_6032() < 20, 200);
        assertEquals(100, infection());
        hazmat();
        run("/parasites infection Player 0");
        until(() -> infection() > 0, 200);
        // The first hit gives 100 at multiplier 2, and with the full hazmat suit on the next hit
        // gives only 20, a fifth of that.
        assertEquals(20, infection());
    }

    @Test
    void j42FireDamageAndNoWallDamage() {
        var fire = w.method_48963().method_48794();
        class_1308 c = summon("crawler", 5.5, 64, 5.5);
        c.method_5643(fire, 4);
        // The buried crawler below stays at 12 health, so 4 fire damage costing 6 here means fire
        // hits 1.5 times as hard.
        assertEquals(6, c.method_6032());
        // After 21 recorded fire kills, a crawler targeting this player has adapted: the same 4
        // fire damage now costs only 3.
        for (int i = 0; i < 21; i++) PlayerStrategyTracker.recordFireKill(w, p.method_5667());
        c = summon("crawler", 8.5, 64, 5.5);
        c.method_5980(p);
        c.method_5643(fire, 4);
        assertEquals(9, c.method_6032());
        c = summon("crawler", 10.5, 61, 10.5);
        run("wait 30");
        // A crawler summoned inside the ground loses no health over 30 ticks.
        assertEquals(12, c.method_6032());
    }

    private void drops(String id, String expected) {
        summon(id, 40.5, 64, 40.5).method_5768();
        var drops = new TreeMap<String, Integer>();
        for (class_1297 e : w.method_27909()) {
            if (e instanceof class_1542 item && item.method_5805()) {
                drops.merge(class_7923.field_41178.method_10221(item.method_6983().method_7909()).method_12832(),
                        item.method_6983().method_7947(), Integer::sum);
                // Each drop is removed after counting, so the next kill's tally starts empty.
                item.method_31472();
            }
        }
        // The TreeMap sorts names alphabetically, which the patterns rely on: carapace_plate comes
        // first and is optional, with 1 or 2.
        assertTrue(drops.toString().matches(expected), drops::toString);
    }

    @Test
    void j43DeathDropsByTier() {
        String plates = "\\{(carapace_plate=[12], )?";
        drops("crawler", "\\{parasite_sample_t1=[12]}");
        drops("stalker", plates + "parasite_sample_t2=[12]}");
        drops("hivemind", plates + "hivemind_membrane=[2-4], parasite_heart=1, parasite_sample_t3=[1-3]}");
        drops("leviathan", plates + "leviathan_fang=1, parasite_heart=1, parasite_sample_t3=[1-3]}");
    }

    @Test
    void j44KillsFeedStrategyTracker() {
        for (String weapon : new String[] {"minecraft:bow", "solrovan:parasite_bane_sword"}) {
            class_1309 c = at("crawler", 3.5);
            // At 1 health a single attack kills, crediting the held weapon to the tracker.
            c.method_6033(1);
            run("give " + weapon, "attack " + c.method_5628());
        }
        var data = PlayerStrategyTracker.getData(w, p.method_5667());
        assertEquals(1, data.bowKills);
        assertEquals(1, data.swordKills);
        assertEquals(2, data.totalEncounters);
        // Both kills happened at y 64, so the average is 64.
        assertEquals(64, data.averageY);
    }

    @Test
    void j45ParasiteBehaviour() {
        run("/parasites corruption set 10");
        pillar();
        class_1297 crawler = at("crawler", 5.5);
        run("attack " + crawler.method_5628());
        until(() -> crawler.method_23318() > 65.5, 100); // climbs

        fresh();
        run("/parasites spawn spitter", "tp 0.5 64 12.5");
        until(() -> count("acid_projectile") > 0, 100);
        // The spitter must land acid on the player at z 12.5: infection at least 100 and health of
        // 14 or less.
        until(() -> infection() >= 100 && p.method_6032() <= 14, 300);

        fresh();
        class_1309 swooper = summon("swooper", 6.5, 67, 0.5);
        assertTrue(swooper.method_5740());
        // The swooper ignores gravity, and a 20-block fall deals it no damage.
        assertFalse(swooper.method_5747(20, 1, w.method_48963().method_48827()));
        until(() -> infection() == 80, 200);

        fresh(); // the lurker heads for the ceiling over its prey; when the prey moves off, it gives that spot up
        hazmat(); // the corrupted chunk spares the lurker; the suit keeps its air off the player
        run("tp 12.5 64 8.5", "/parasites corruption set 10", "setblock minecraft:stone 12 68 8");
        class_1297 lurker = summon("lurker", 4.5, 64, 8.5);
        until(() -> lurker.method_23317() > 8, 100);
        run("tp 1.5 64 14.5");
        until(() -> infection() > 0, 300);

        fresh();
        // Yaw 90 faces negative x, away from the stalker at x 30.5, so it stalks; turning to -90
        // faces it, and it must freeze.
        run("look 90 0");
        StalkerEntity stalker = at("stalker", 30.5);
        until(stalker::isStalking, 100);
        run("look -90 0");
        until(stalker::isFrozen, 20);

        fresh();
        ParasitesConfig.broodmotherSpawnInterval = 1;
        ParasitesConfig.broodmotherMaxChildren = 3;
        run("tp 14 64 0.5", "setblock minecraft:dirt 6 65 0");
        at("broodmother", 5.5);
        // With a spawn interval of 1 and a cap of 3, the broodmother must break the dirt and reach
        // 3 crawlers; 10 more ticks must add none.
        until(() -> run("block 6 65 0").contains("air") && count("crawler") == 3, 100);
        run("wait 10");
        assertEquals(3, count("crawler"));

        fresh();
        pillar(); // out of sight, it flees
        class_1297 infector = at("infector", 4.5);
        run("wait 20");
        // Hidden behind the pillar, the infector must flee past x 8 within 20 ticks.
        assertTrue(infector.method_23317() > 8);

        fresh();
        class_1309 ally = at("hollow_villager", -1.5);
        HivemindEntity hivemind = at("hivemind", 5.5);
        until(() -> infection() == 300 && count("crawler") == 2, 100); // slam and minions
        assertEquals(0, ParasitesAPI.getInfectionLevel(ally)); // the slam spares allies
        game.expect("boss bar Hivemind 100%", "info");
        // Dropping health to 190 moves the boss to phase 2, with the bar showing the matching
        // rounded percentage; 90 moves it to phase 3.
        hivemind.method_6033(190);
        run("wait 1");
        assertEquals(2, hivemind.getBossPhase());
        game.expect("boss bar Hivemind " + Math.round(hivemind.method_6032() / hivemind.method_6063() * 100) + "%", "info");
        hivemind.method_6033(90);
        run("wait 1");
        assertEquals(3, hivemind.getBossPhase());

        fresh();
        run("tp 30 64 0.5", "setblock minecraft:dirt 6 65 0");
        class_1297 leviathan = at("leviathan", 5.5);
        // The leviathan must also break the dirt block, and its boss bar must show.
        until(() -> run("block 6 65 0").contains("air"), 100);
        game.expect("boss bar Leviathan", "info");
    }

    @Test
    void j46InfectedMobBehaviour() {
        for (String hit : new String[] {"infected_zombie 100", "infected_cattle 80", "parasitic_hound 120",
            "corrupted_golem 200"}) {
            fresh();
            at(hit.split(" ")[0], 3.5);
            until(() -> infection() > 0, 100);
            // Comparing whole strings puts the mob's name into any failure message; each mob's
            // first hit must give exactly the listed infection.
            assertEquals(hit, hit.split(" ")[0] + " " + infection());
        }
        for (String kind : new String[] {"infected_cattle", "parasitic_hound"}) { // their young are of their kind
            class_1296 parent = at(kind, 20.5);
            // A child bred from the parent must be of the parent's own type.
            assertEquals("solrovan:" + kind, id(parent.method_5613(w, parent)));
        }
        summon("infected_zombie", 40.5, 64, 40.5).method_5768();
        // A killed infected zombie leaves 2 crawlers, and the spider adds at least 2 more within a
        // tick, for 4 or more.
        assertEquals(2, count("crawler"));
        summon("infected_spider", 40.5, 64, 40.5);
        run("wait 1");
        assertTrue(count("crawler") >= 4);

        fresh(); // far from players a spider breeds up to the parasite cap, no more
        ParasitesConfig.maxParasitesPerPlayer = 2;
        at("infected_spider", 100.5);
        run("wait 1");
        int brood = count("crawler");
        // Over 610 ticks the count must stay at what the first tick produced with the cap at 2.
        run("wait 610");
        assertEquals(brood, count("crawler"));

        fresh(); // the golem's slam spares the allies that are not parasites
        class_1309 hollow = at("hollow_villager", 1.5);
        at("corrupted_golem", 3.5);
        run("wait 20");
        // The player becomes infected while the hollow villager keeps its 30 health and no
        // infection.
        assertTrue(infection() > 0 && hollow.method_6032() == 30 && ParasitesAPI.getInfectionLevel(hollow) == 0);

        fresh();
        at("infected_skeleton", 10.5);
        until(() -> p.method_6032() < 20, 100); // an arrow
        assertEquals(0, infection());
        at("infected_creeper", 2.5).method_5768();
        assertEquals(1, count("area_effect_cloud"));
        // The killed infected creeper leaves exactly one cloud, and the player's infection reaches
        // 200.
        assertEquals(200, infection());

        fresh(); // howl: a far parasite takes its target
        class_1308 crawler = at("crawler", 35.5);
        at("parasitic_hound", 3.5);
        until(() -> crawler.method_5968() == p, 40);

        fresh();
        class_1308 villager = at("hollow_villager", 3.5);
        run("wait 20");
        assertEquals(null, villager.method_5968());
        game.expect("Used empty hand on " + villager.method_5628() + " solrovan:hollow_villager: accepted",
            "use " + villager.method_5628());
        // The villager ignores the player, accepts an empty-hand use, and infection then reaches
        // 150.
        until(() -> infection() == 150, 100);

        fresh();
        class_1309 voidParasite = at("void_parasite", 3.5);
        until(() -> {
            // Hurting the void parasite every tick must, within 400 ticks, leave corruption at its
            // position.
            voidParasite.method_5643(w.method_48963().method_48830(), 1);
            return ParasitesAPI.getCorruptionAt(w, voidParasite.method_24515()) > 0;
        }, 400);

        fresh();
        class_1308 zombie = at("infected_zombie", 3.5);
        until(() -> zombie.method_5968() == p, 40);
        run("setblock solrovan:warding_torch_block 4 64 3");
        until(() -> zombie.method_5968() == null, 20);
        run("wait 10");
        // Once the torch is placed beside it, the zombie drops its target and within 10 more ticks
        // moves past z -1, away from the torch at z 3.
        assertTrue(zombie.method_23321() < -1);
    }

    @Test
    void j47MutationByStage() {
        String[] m = ("zombie infected_zombie skeleton infected_skeleton creeper infected_creeper spider infected_spider"
                + " cow infected_cattle wolf parasitic_hound villager hollow_villager iron_golem corrupted_golem"
                + " enderman void_parasite").split(" ");
        // Each pair is a vanilla id at an even index followed by its expected type, so i steps by
        // 2 over 9 pairs, placing mobs 4 blocks apart from x -12 to 20.
        for (int i = 0; i < 18; i += 2) {
            class_1309 mob = summon("minecraft:" + m[i], 2 * i - 12, 64, 10);
            mob.method_5665(class_2561.method_43470(m[i + 1]));
            // Each vanilla mob is named after the type it should become and is given 800
            // infection.
            ParasitesAPI.addInfection(mob, 800);
        }
        run("wait 20");
        int named = 0;
        for (class_1297 e : w.method_27909()) {
            // The pre-increment counts each named living entity inside the condition; each one's
            // type must match its name.
            if (e.method_5805() && e.method_16914() && ++named > 0) assertEquals("solrovan:" + e.method_5797().getString(), id(e));
        }
        assertEquals(9, named);
    }

    @Test
    void j48Despawn() {
        class_1297 near = at("crawler", 150.5);
        class_1297 far = at("crawler", 200.5);
        run("wait 1");
        assertFalse(near.method_31481());
        // Within one tick a crawler 200 blocks out is removed while one at 150 stays; switching to
        // peaceful then removes the near one too.
        assertTrue(far.method_31481());
        run("difficulty peaceful");
        run("wait 1");
        assertTrue(near.method_31481());
    }

    @Test
    void j49HealthAndDamageScaling() {
        ParasitesConfig.entityHealthMultiplier = 2;
        ParasitesConfig.entityDamageMultiplier = 3;
        run("/parasites spawn crawler");
        game.expect("health 24.00/24.00", "wait 1", "list");
        until(() -> p.method_6032() < 20, 200);
        // One hit takes the player from 20 to 8, so a hit deals 12 with damage tripled.
        assertEquals(8, p.method_6032());
    }

    private int allowed() {
        int n = 0;
        for (int i = 0; i < 1000; i++) {
            // Runs the crawler's natural spawn check 1000 times at 40,64,40 and counts the passes,
            // giving the spawn odds in thousandths.
            if (class_1317.method_20638(ModEntities.CRAWLER, w, class_3730.field_16459,
                    new class_2338(40, 64, 40), w.field_9229)) n++;
        }
        return n;
    }

    @Test
    void j50NaturalSpawning() {
        run("time 18000", "wait 60");
        for (String id : new String[] {"crawler", "spitter", "lurker"}) assertTrue(count(id) > 0, id);
        run("setblock minecraft:stone 40 66 40");
        PlayerStrategyTracker.recordEncounter(w, p.method_5667(), 20); // prefers caves
        // Under a stone roof, with a player who prefers caves, about 300 of 1000 checks must pass,
        // give or take 60.
        assertEquals(300, allowed(), 60);
        run("time 157000", "wait 1"); // blood moon
        // During the blood moon, every one of the 1000 checks must pass.
        assertEquals(1000, allowed());
        run("time 18000", "wait 1");
    }
}
