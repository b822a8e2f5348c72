/*
 * Defines the mod's sound events as static fields, each created and registered in
 * class_7923.field_41172 by the private register(String) helper while the class initializes. The
 * path string given to the helper becomes the id and is grouped by dotted prefixes such as
 * ambient, entity, event, player and item. The public no-argument register() only logs, and
 * calling it is what forces that initialization.
 */
package com.solrovan.registry;

import com.solrovan.SolroVan;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSounds {

    // Ambient sounds
    public static final class_3414 AMBIENT_PHASE1 = register("ambient.phase1");
    /**
     * The three ambient sounds differ only by the phase number in their paths.
     */
    public static final class_3414 AMBIENT_PHASE2 = register("ambient.phase2");
    public static final class_3414 AMBIENT_PHASE3 = register("ambient.phase3");

    // Entity sounds — Crawler
    public static final class_3414 CRAWLER_IDLE = register("entity.crawler.idle");
    public static final class_3414 CRAWLER_WALK = register("entity.crawler.walk");
    public static final class_3414 CRAWLER_ATTACK = register("entity.crawler.attack");
    public static final class_3414 CRAWLER_HURT = register("entity.crawler.hurt");
    public static final class_3414 CRAWLER_DEATH = register("entity.crawler.death");

    // Spitter
    public static final class_3414 SPITTER_IDLE = register("entity.spitter.idle");
    public static final class_3414 SPITTER_SPIT = register("entity.spitter.spit");
    public static final class_3414 SPITTER_HURT = register("entity.spitter.hurt");
    public static final class_3414 SPITTER_DEATH = register("entity.spitter.death");

    // Lurker
    public static final class_3414 LURKER_BREATHE = register("entity.lurker.breathe");
    public static final class_3414 LURKER_DROP = register("entity.lurker.drop");
    public static final class_3414 LURKER_ATTACK = register("entity.lurker.attack");
    public static final class_3414 LURKER_HURT = register("entity.lurker.hurt");
    public static final class_3414 LURKER_DEATH = register("entity.lurker.death");

    // Stalker
    public static final class_3414 STALKER_BREATHE = register("entity.stalker.breathe");
    public static final class_3414 STALKER_SCREAM = register("entity.stalker.scream");
    public static final class_3414 STALKER_FOOTSTEP = register("entity.stalker.footstep");
    public static final class_3414 STALKER_ATTACK = register("entity.stalker.attack");
    public static final class_3414 STALKER_HURT = register("entity.stalker.hurt");
    public static final class_3414 STALKER_DEATH = register("entity.stalker.death");

    // Broodmother
    public static final class_3414 BROODMOTHER_IDLE = register("entity.broodmother.idle");
    public static final class_3414 BROODMOTHER_SCREAM = register("entity.broodmother.scream");
    public static final class_3414 BROODMOTHER_SPAWN = register("entity.broodmother.spawn");
    public static final class_3414 BROODMOTHER_HURT = register("entity.broodmother.hurt");
    public static final class_3414 BROODMOTHER_DEATH = register("entity.broodmother.death");

    // Infector
    public static final class_3414 INFECTOR_WHISPER = register("entity.infector.whisper");
    public static final class_3414 INFECTOR_INFECT = register("entity.infector.infect");
    public static final class_3414 INFECTOR_HURT = register("entity.infector.hurt");
    public static final class_3414 INFECTOR_DEATH = register("entity.infector.death");

    // Hivemind
    public static final class_3414 HIVEMIND_IDLE = register("entity.hivemind.idle");
    public static final class_3414 HIVEMIND_SLAM = register("entity.hivemind.slam");
    /**
     * The field name HIVEMIND_PHASE does not match its path, which ends in phase_transition. The
     * id comes only from the string, so renaming a field never changes the registered sound.
     */
    public static final class_3414 HIVEMIND_PHASE = register("entity.hivemind.phase_transition");
    public static final class_3414 HIVEMIND_DEATH = register("entity.hivemind.death");

    // Leviathan
    public static final class_3414 LEVIATHAN_EMERGE = register("entity.leviathan.emerge");
    public static final class_3414 LEVIATHAN_ROAR = register("entity.leviathan.roar");
    public static final class_3414 LEVIATHAN_BURROW = register("entity.leviathan.burrow");
    public static final class_3414 LEVIATHAN_DEATH = register("entity.leviathan.death");

    // Events
    public static final class_3414 METEOR_RUMBLE = register("event.meteor.rumble");
    public static final class_3414 METEOR_IMPACT = register("event.meteor.impact");
    public static final class_3414 METEOR_FLYBY = register("event.meteor.flyby");
    public static final class_3414 OUTBREAK_SIREN = register("event.outbreak.siren");
    /**
     * These last four entries use player and item prefixes even though they sit under the Events
     * heading; the prefix is only part of the path string.
     */
    public static final class_3414 INFECTION_GAIN = register("player.infection.gain");
    public static final class_3414 INFECTION_STAGE_UP = register("player.infection.stage_up");
    public static final class_3414 SCANNER_PING = register("item.scanner.ping");
    public static final class_3414 SCANNER_ALERT = register("item.scanner.alert");

    /**
     * Builds one id and uses it twice, as the registry key and as the argument to
     * class_3414.method_47908. As a result, the sound event and its registry entry always share
     * the same id.
     */
    private static class_3414 register(String path) {
        class_2960 id = SolroVan.id(path);
        // Each field stores whatever method_10230 returns here.
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * This no-parameter overload is separate from register(String) and only logs. Calling it
     * initializes the class, which runs every field initializer above once.
     */
    public static void register() {
        SolroVan.LOGGER.info("Registering sound events");
    }
}
