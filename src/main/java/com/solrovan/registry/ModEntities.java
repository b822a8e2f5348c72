/*
 * Declares the mod's twenty entity types in static initializers: eighteen mobs and two
 * projectiles. register() then does the setup that needs those types, in this order: default
 * attributes for each mob, MutationRegistry defaults, Overworld spawn entries for three mobs, and
 * spawn placement predicates for those same three. ParasitesConfig is read once during register(),
 * so later config changes do not alter the weights or enable flags already applied. The placement
 * predicates call BloodMoonEvent on each spawn check. The private shouldRejectSurfaceSpawn helper
 * consults AdaptiveBehavior for players near the candidate position.
 */
package com.solrovan.registry;

import com.solrovan.SolroVan;
import com.solrovan.ai.evolution.AdaptiveBehavior;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.entity.infected.CorruptedGolem;
import com.solrovan.entity.infected.HollowVillager;
import com.solrovan.entity.infected.InfectedCattle;
import com.solrovan.entity.infected.InfectedCreeper;
import com.solrovan.entity.infected.InfectedSkeleton;
import com.solrovan.entity.infected.InfectedSpider;
import com.solrovan.entity.infected.InfectedZombie;
import com.solrovan.entity.infected.ParasiticHound;
import com.solrovan.entity.infected.VoidParasite;
import com.solrovan.entity.projectile.AcidProjectile;
import com.solrovan.entity.projectile.MeteorProjectile;
import com.solrovan.entity.tier1.CrawlerEntity;
import com.solrovan.entity.tier1.LurkerEntity;
import com.solrovan.entity.tier1.SpitterEntity;
import com.solrovan.entity.tier1.SwooperEntity;
import com.solrovan.entity.tier2.BroodmotherEntity;
import com.solrovan.entity.tier2.InfectorEntity;
import com.solrovan.entity.tier2.StalkerEntity;
import com.solrovan.entity.tier3.HivemindEntity;
import com.solrovan.entity.tier3.LeviathanEntity;
import com.solrovan.event.BloodMoonEvent;
import com.solrovan.infection.MutationRegistry;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

public class ModEntities {
    /**
     * All eighteen mob types use class_1311.field_6302, the same category the addSpawn calls pass.
     * Each type repeats its id string in SolroVan.id and method_5905, so a rename must change
     * both.
     */
    public static final class_1299<CrawlerEntity> CRAWLER = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("crawler"),
        class_1299.class_1300.method_5903(CrawlerEntity::new, class_1311.field_6302)
            .method_17687(1.5f, 0.8f)
            .method_27299(10)
            .method_5905("crawler"));

    public static final class_1299<SpitterEntity> SPITTER = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("spitter"),
        class_1299.class_1300.method_5903(SpitterEntity::new, class_1311.field_6302)
            .method_17687(1.2f, 1.0f)
            .method_27299(10)
            .method_5905("spitter"));

    public static final class_1299<LurkerEntity> LURKER = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("lurker"),
        class_1299.class_1300.method_5903(LurkerEntity::new, class_1311.field_6302)
            .method_17687(1.0f, 0.6f)
            .method_27299(10)
            .method_5905("lurker"));

    public static final class_1299<SwooperEntity> SWOOPER = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("swooper"),
        class_1299.class_1300.method_5903(SwooperEntity::new, class_1311.field_6302)
            .method_17687(1.2f, 0.8f)
            .method_27299(10)
            .method_5905("swooper"));

    /**
     * STALKER is the only mob besides HIVEMIND and LEVIATHAN whose method_27299 value is not 10.
     */
    public static final class_1299<StalkerEntity> STALKER = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("stalker"),
        class_1299.class_1300.method_5903(StalkerEntity::new, class_1311.field_6302)
            .method_17687(0.8f, 3.0f)
            .method_27299(12)
            .method_5905("stalker"));

    public static final class_1299<BroodmotherEntity> BROODMOTHER = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("broodmother"),
        class_1299.class_1300.method_5903(BroodmotherEntity::new, class_1311.field_6302)
            .method_17687(3.0f, 2.0f)
            .method_27299(10)
            .method_5905("broodmother"));

    public static final class_1299<InfectorEntity> INFECTOR = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("infector"),
        class_1299.class_1300.method_5903(InfectorEntity::new, class_1311.field_6302)
            .method_17687(0.8f, 1.2f)
            .method_27299(10)
            .method_5905("infector"));

    /**
     * HIVEMIND, LEVIATHAN and METEOR_PROJECTILE are the only types whose chains include
     * method_19947.
     */
    public static final class_1299<HivemindEntity> HIVEMIND = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("hivemind"),
        class_1299.class_1300.method_5903(HivemindEntity::new, class_1311.field_6302)
            .method_17687(5.0f, 6.0f)
            .method_27299(16)
            .method_19947()
            .method_5905("hivemind"));

    public static final class_1299<LeviathanEntity> LEVIATHAN = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("leviathan"),
        class_1299.class_1300.method_5903(LeviathanEntity::new, class_1311.field_6302)
            .method_17687(6.0f, 6.0f)
            .method_27299(20)
            .method_19947()
            .method_5905("leviathan"));

    public static final class_1299<InfectedZombie> INFECTED_ZOMBIE = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("infected_zombie"),
        class_1299.class_1300.method_5903(InfectedZombie::new, class_1311.field_6302)
            .method_17687(0.6f, 1.95f)
            .method_27299(10)
            .method_5905("infected_zombie"));

    public static final class_1299<InfectedSkeleton> INFECTED_SKELETON = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("infected_skeleton"),
        class_1299.class_1300.method_5903(InfectedSkeleton::new, class_1311.field_6302)
            .method_17687(0.6f, 1.99f)
            .method_27299(10)
            .method_5905("infected_skeleton"));

    public static final class_1299<InfectedCreeper> INFECTED_CREEPER = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("infected_creeper"),
        class_1299.class_1300.method_5903(InfectedCreeper::new, class_1311.field_6302)
            .method_17687(0.6f, 1.7f)
            .method_27299(10)
            .method_5905("infected_creeper"));

    public static final class_1299<InfectedSpider> INFECTED_SPIDER = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("infected_spider"),
        class_1299.class_1300.method_5903(InfectedSpider::new, class_1311.field_6302)
            .method_17687(1.4f, 0.9f)
            .method_27299(10)
            .method_5905("infected_spider"));

    public static final class_1299<InfectedCattle> INFECTED_CATTLE = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("infected_cattle"),
        class_1299.class_1300.method_5903(InfectedCattle::new, class_1311.field_6302)
            .method_17687(0.9f, 1.4f)
            .method_27299(10)
            .method_5905("infected_cattle"));

    public static final class_1299<ParasiticHound> PARASITIC_HOUND = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("parasitic_hound"),
        class_1299.class_1300.method_5903(ParasiticHound::new, class_1311.field_6302)
            .method_17687(0.6f, 0.85f)
            .method_27299(10)
            .method_5905("parasitic_hound"));

    public static final class_1299<HollowVillager> HOLLOW_VILLAGER = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("hollow_villager"),
        class_1299.class_1300.method_5903(HollowVillager::new, class_1311.field_6302)
            .method_17687(0.6f, 1.95f)
            .method_27299(10)
            .method_5905("hollow_villager"));

    public static final class_1299<CorruptedGolem> CORRUPTED_GOLEM = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("corrupted_golem"),
        class_1299.class_1300.method_5903(CorruptedGolem::new, class_1311.field_6302)
            .method_17687(1.4f, 2.7f)
            .method_27299(10)
            .method_5905("corrupted_golem"));

    public static final class_1299<VoidParasite> VOID_PARASITE = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("void_parasite"),
        class_1299.class_1300.method_5903(VoidParasite::new, class_1311.field_6302)
            .method_17687(0.6f, 2.9f)
            .method_27299(10)
            .method_5905("void_parasite"));

    /**
     * Both projectiles use category class_1311.field_17715 and add method_27300, which no mob type
     * here calls. They are left out of the attribute registrations in register().
     */
    public static final class_1299<AcidProjectile> ACID_PROJECTILE = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("acid_projectile"),
        class_1299.class_1300.<AcidProjectile>method_5903(AcidProjectile::new, class_1311.field_17715)
            .method_17687(0.25f, 0.25f)
            .method_27299(4)
            .method_27300(10)
            .method_5905("acid_projectile"));

    public static final class_1299<MeteorProjectile> METEOR_PROJECTILE = class_2378.method_10230(
        class_7923.field_41177,
        SolroVan.id("meteor_projectile"),
        class_1299.class_1300.<MeteorProjectile>method_5903(MeteorProjectile::new, class_1311.field_17715)
            .method_17687(3.0f, 3.0f)
            .method_27299(64)
            .method_27300(1)
            .method_19947()
            .method_5905("meteor_projectile"));

    /**
     * ParasitesConfig must already hold its values when this runs, because weights and enable
     * flags are read only here. Calling it twice repeats every registration call below.
     */
    public static void register() {
        SolroVan.LOGGER.info("Registering entities");

        // Each of the eighteen mob types gets its default attributes from its own class's
        // createAttributes(). A new mob type needs a matching line here.
        FabricDefaultAttributeRegistry.register(CRAWLER, CrawlerEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(SPITTER, SpitterEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(LURKER, LurkerEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(SWOOPER, SwooperEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(STALKER, StalkerEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(BROODMOTHER, BroodmotherEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(INFECTOR, InfectorEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(HIVEMIND, HivemindEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(LEVIATHAN, LeviathanEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(INFECTED_ZOMBIE, InfectedZombie.createAttributes());
        FabricDefaultAttributeRegistry.register(INFECTED_SKELETON, InfectedSkeleton.createAttributes());
        FabricDefaultAttributeRegistry.register(INFECTED_CREEPER, InfectedCreeper.createAttributes());
        FabricDefaultAttributeRegistry.register(INFECTED_SPIDER, InfectedSpider.createAttributes());
        FabricDefaultAttributeRegistry.register(INFECTED_CATTLE, InfectedCattle.createAttributes());
        FabricDefaultAttributeRegistry.register(PARASITIC_HOUND, ParasiticHound.createAttributes());
        FabricDefaultAttributeRegistry.register(HOLLOW_VILLAGER, HollowVillager.createAttributes());
        FabricDefaultAttributeRegistry.register(CORRUPTED_GOLEM, CorruptedGolem.createAttributes());
        FabricDefaultAttributeRegistry.register(VOID_PARASITE, VoidParasite.createAttributes());
        // Runs after all attribute registrations and before any spawn setup, once per register()
        // call.
        MutationRegistry.registerDefaults();

        // Register biome spawns for base infected mobs
        int crawlerWeight = (int)(80 * ParasitesConfig.spawnRateMultiplier);
        // Each weight is its base value times spawnRateMultiplier, truncated toward zero by the
        // int cast. For example, a multiplier of 1.5 gives crawler 120, spitter 90 and lurker 60.
        // A multiplier of 0.01 truncates all three to 0. Weights are computed even for mobs whose
        // enable flag is off.
        int spitterWeight = (int)(60 * ParasitesConfig.spawnRateMultiplier);
        int lurkerWeight = (int)(40 * ParasitesConfig.spawnRateMultiplier);

        // The last two arguments are the minimum and maximum group size: 2 to 4 for CRAWLER, 1 to
        // 3 for SPITTER and 1 to 2 for LURKER. The biome selector limits every entry to Overworld
        // biomes.
        if (ParasitesConfig.enableCrawler) {
            BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                CRAWLER,
                crawlerWeight,
                2,
                4);
        }
        if (ParasitesConfig.enableSpitter) {
            BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                SPITTER,
                spitterWeight,
                1,
                3);
        }
        if (ParasitesConfig.enableLurker) {
            BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                LURKER,
                lurkerWeight,
                1,
                2);
        }

        // During a blood moon the surface filter is skipped
        class_1317.method_20637(
            CRAWLER,
            class_9169.field_48745,
            class_2902.class_2903.field_13203,
            (entityType, world, spawnReason, pos, random) ->
                class_1588.method_20680(entityType, world, spawnReason, pos, random)
                && (BloodMoonEvent.isActive() || !shouldRejectSurfaceSpawn(world, pos, random)));

        // The predicates are registered whether or not the enable flags are set. Because ||
        // short-circuits, an active blood moon skips shouldRejectSurfaceSpawn entirely, so no
        // random draw is made. method_20680 must pass first, or neither BloodMoonEvent nor the
        // helper is consulted.
        class_1317.method_20637(
            SPITTER,
            class_9169.field_48745,
            class_2902.class_2903.field_13203,
            (entityType, world, spawnReason, pos, random) ->
                class_1588.method_20680(entityType, world, spawnReason, pos, random)
                && (BloodMoonEvent.isActive() || !shouldRejectSurfaceSpawn(world, pos, random)));

        // All three predicates are identical. A change to the spawn filter has to be made in each
        // of them.
        class_1317.method_20637(
            LURKER,
            class_9169.field_48745,
            class_2902.class_2903.field_13203,
            (entityType, world, spawnReason, pos, random) ->
                class_1588.method_20680(entityType, world, spawnReason, pos, random)
                && (BloodMoonEvent.isActive() || !shouldRejectSurfaceSpawn(world, pos, random)));
    }

    /**
     * Returns true if this surface spawn attempt should be rejected because a player
     * within 128 blocks has adaptive behavior that prefers caves. Called as an extra
     * condition in spawn placement predicates for CRAWLER, SPITTER and LURKER.
     */
    private static boolean shouldRejectSurfaceSpawn(class_5425 levelAccessor,
                                                    class_2338 spawnPos,
                                                    class_5819 random) {
        // With adaptive AI off, the helper never rejects, so only method_20680 decides.
        if (!ParasitesConfig.adaptiveAiEnabled) return false;
        // Only filter when spawning on the surface (Y > 50)
        if (spawnPos.method_10264() <= 50) return false;

        // Player lookup needs method_8410 to yield a class_3218. If it does not, the helper
        // returns false without a random draw.
        if (levelAccessor.method_8410() instanceof class_3218 serverLevel) {
            // The loop stops at the first player who is within the method_19771 check at 128.0 and
            // for whom AdaptiveBehavior.shouldPreferCaves is true. Later qualifying players add no
            // extra chance. Players who fail either test are skipped, and the search goes on.
            for (class_1657 player : serverLevel.method_18456()) {
                if (player.method_24515().method_19771(spawnPos, 128.0)
                        && AdaptiveBehavior.shouldPreferCaves(
                            serverLevel, player.method_5667())) {
                    // Exactly one float is drawn per call, and only here. A draw of 0.69 rejects
                    // the spawn, while 0.7 or more lets it through.
                    return random.method_43057() < 0.7f; // 70% chance to reject
                }
            }
        }
        // Reached when no player satisfies both tests, so the spawn is never rejected by this
        // helper.
        return false;
    }
}
