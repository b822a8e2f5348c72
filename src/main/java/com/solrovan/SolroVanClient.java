/*
 * Client-side setup that connects the mod's content to the game's rendering, HUD, particle,
 * networking and tooltip hooks in one pass when the client mod initializes. It gives
 * HazmatArmorItem a factory for its armor renderer. It binds block render layers, entity renderers
 * and particle factories to the registry objects from ModBlocks, ModEntities and ModParticles, and
 * adds three HUD overlays. Server payloads go either into static setters on ClientDataCache or,
 * for the difficulty payload, into opening DifficultySelectionScreen. A tooltip listener adds one
 * translated line to items in this mod's namespace.
 */
package com.solrovan;

import com.solrovan.hud.CorruptionPhaseIndicator;
import com.solrovan.hud.InfectionOverlay;
import com.solrovan.hud.ScannerOverlay;
import com.solrovan.item.HazmatArmorItem;
import com.solrovan.network.BloodMoonPayload;
import com.solrovan.network.ClientDataCache;
import com.solrovan.network.MeteorWarningPayload;
import com.solrovan.network.OpenDifficultyScreenPayload;
import com.solrovan.network.SyncCorruptionPayload;
import com.solrovan.network.SyncInfectionPayload;
import com.solrovan.particle.AcidSplashParticle;
import com.solrovan.particle.CorruptionParticle;
import com.solrovan.particle.InfectionParticle;
import com.solrovan.particle.MeteorFireParticle;
import com.solrovan.particle.MeteorTrailParticle;
import com.solrovan.particle.SporeParticle;
import com.solrovan.registry.ModBlocks;
import com.solrovan.registry.ModEntities;
import com.solrovan.registry.ModParticles;
import com.solrovan.renderer.entity.AcidProjectileRenderer;
import com.solrovan.renderer.entity.BroodmotherRenderer;
import com.solrovan.renderer.entity.CorruptedGolemRenderer;
import com.solrovan.renderer.entity.CrawlerRenderer;
import com.solrovan.renderer.entity.HivemindRenderer;
import com.solrovan.renderer.entity.HollowVillagerRenderer;
import com.solrovan.renderer.entity.InfectedCattleRenderer;
import com.solrovan.renderer.entity.InfectedCreeperRenderer;
import com.solrovan.renderer.entity.InfectedSkeletonRenderer;
import com.solrovan.renderer.entity.InfectedSpiderRenderer;
import com.solrovan.renderer.entity.InfectedZombieRenderer;
import com.solrovan.renderer.entity.InfectorRenderer;
import com.solrovan.renderer.entity.LeviathanRenderer;
import com.solrovan.renderer.entity.LurkerRenderer;
import com.solrovan.renderer.entity.MeteorProjectileRenderer;
import com.solrovan.renderer.entity.ParasiticHoundRenderer;
import com.solrovan.renderer.entity.SpitterRenderer;
import com.solrovan.renderer.entity.StalkerRenderer;
import com.solrovan.renderer.entity.SwooperRenderer;
import com.solrovan.renderer.entity.VoidParasiteRenderer;
import com.solrovan.renderer.item.HazmatArmorRenderer;
import com.solrovan.screen.DifficultySelectionScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_572;
import net.minecraft.class_7923;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

@Environment(EnvType.CLIENT)
public class SolroVanClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register hazmat armor renderer (GeckoLib)
        HazmatArmorItem.clientRendererFactory = consumer -> {
            // Assigning the factory only stores this lambda. Each time something invokes
            // clientRendererFactory, the lambda passes its consumer one new anonymous
            // GeoRenderProvider.
            consumer.accept(new GeoRenderProvider() {
                // Built lazily and kept per provider instance, so every provider owns at most one
                // HazmatArmorRenderer.
                private HazmatArmorRenderer renderer;

                @Override
                public <T extends class_1309> class_572<?> getGeoArmorRenderer(
                        T livingEntity, class_1799 itemStack,
                        class_1304 equipmentSlot, class_572<T> original) {
                    // The first call creates the renderer, and later calls return that same
                    // object. The entity, stack, slot and original arguments are ignored, so every
                    // wearer shares it.
                    if (this.renderer == null) {
                        this.renderer = new HazmatArmorRenderer();
                    }
                    return this.renderer;
                }
            });
        };

        // Block render layers
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.WARDING_TORCH_BLOCK, class_1921.method_23581());
        // ACID_POOL and TAINTED_WATER use the method_23583 layer, while the torch and growth use
        // method_23581. A mod block missing from this list keeps the game's default layer.
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.ACID_POOL, class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.PARASITIC_GROWTH, class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(ModBlocks.TAINTED_WATER, class_1921.method_23583());

        // Entity renderers
        EntityRendererRegistry.register(ModEntities.CRAWLER, CrawlerRenderer::new);
        // Each entity type is paired with a renderer constructor reference. The registry calls it
        // with a renderer context when it builds the renderer.
        EntityRendererRegistry.register(ModEntities.SPITTER, SpitterRenderer::new);
        EntityRendererRegistry.register(ModEntities.LURKER, LurkerRenderer::new);
        EntityRendererRegistry.register(ModEntities.SWOOPER, SwooperRenderer::new);
        EntityRendererRegistry.register(ModEntities.STALKER, StalkerRenderer::new);
        EntityRendererRegistry.register(ModEntities.BROODMOTHER, BroodmotherRenderer::new);
        EntityRendererRegistry.register(ModEntities.INFECTOR, InfectorRenderer::new);
        EntityRendererRegistry.register(ModEntities.HIVEMIND, HivemindRenderer::new);
        EntityRendererRegistry.register(ModEntities.LEVIATHAN, LeviathanRenderer::new);
        EntityRendererRegistry.register(ModEntities.INFECTED_ZOMBIE, InfectedZombieRenderer::new);
        EntityRendererRegistry.register(ModEntities.INFECTED_SKELETON, InfectedSkeletonRenderer::new);
        EntityRendererRegistry.register(ModEntities.INFECTED_CREEPER, InfectedCreeperRenderer::new);
        EntityRendererRegistry.register(ModEntities.INFECTED_SPIDER, InfectedSpiderRenderer::new);
        EntityRendererRegistry.register(ModEntities.INFECTED_CATTLE, InfectedCattleRenderer::new);
        EntityRendererRegistry.register(ModEntities.PARASITIC_HOUND, ParasiticHoundRenderer::new);
        EntityRendererRegistry.register(ModEntities.HOLLOW_VILLAGER, HollowVillagerRenderer::new);
        EntityRendererRegistry.register(ModEntities.CORRUPTED_GOLEM, CorruptedGolemRenderer::new);
        EntityRendererRegistry.register(ModEntities.VOID_PARASITE, VoidParasiteRenderer::new);
        EntityRendererRegistry.register(ModEntities.ACID_PROJECTILE, AcidProjectileRenderer::new);
        EntityRendererRegistry.register(ModEntities.METEOR_PROJECTILE, MeteorProjectileRenderer::new);

        // HUD overlays
        HudRenderCallback.EVENT.register(new InfectionOverlay());
        // Listeners run in the order they are registered, so CorruptionPhaseIndicator draws after
        // InfectionOverlay and ScannerOverlay.
        HudRenderCallback.EVENT.register(new ScannerOverlay());
        HudRenderCallback.EVENT.register(new CorruptionPhaseIndicator());

        // Particle factories
        ParticleFactoryRegistry.getInstance().register(ModParticles.SPORE, SporeParticle.Factory::new);
        // Each particle type maps to its Factory constructor, which the registry calls with that
        // particle's sprite provider.
        ParticleFactoryRegistry.getInstance().register(ModParticles.CORRUPTION, CorruptionParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.ACID_SPLASH, AcidSplashParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.INFECTION, InfectionParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.METEOR_FIRE, MeteorFireParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.METEOR_TRAIL, MeteorTrailParticle.Factory::new);

        // Network receivers
        ClientPlayNetworking.registerGlobalReceiver(SyncInfectionPayload.TYPE,
            (payload, context) ->
                ClientDataCache.setInfection(payload.level(), payload.stage()));

        // Like the infection receiver above, these receivers only copy the payload fields into the
        // matching ClientDataCache setter and never use the context.
        ClientPlayNetworking.registerGlobalReceiver(SyncCorruptionPayload.TYPE,
            (payload, context) ->
                ClientDataCache.setCorruption(payload.phase(), payload.averageCorruption()));

        ClientPlayNetworking.registerGlobalReceiver(BloodMoonPayload.TYPE,
            (payload, context) ->
                ClientDataCache.setBloodMoon(payload.active()));

        ClientPlayNetworking.registerGlobalReceiver(MeteorWarningPayload.TYPE,
            (payload, context) ->
                ClientDataCache.setMeteorWarning(payload.phase(), payload.impactPos()));

        // Opening the screen is queued through the client's execute instead of running inside the
        // handler. Every packet builds a fresh DifficultySelectionScreen and passes it to
        // method_1507.
        ClientPlayNetworking.registerGlobalReceiver(OpenDifficultyScreenPayload.TYPE,
            (payload, context) ->
                context.client().execute(() ->
                    context.client().method_1507(new DifficultySelectionScreen())));

        // Tooltips for all mod items
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // The stack's item is looked up in the registry to get its id, whose namespace and
            // path drive the checks below.
            class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
            // Items from other namespaces return here, so their tooltips are left untouched.
            if (!id.method_12836().equals(SolroVan.MOD_ID)) return;
            // For example, an item with path acid_pool gives the key tooltip.solrovan.acid_pool.
            String tooltipKey = "tooltip.solrovan." + id.method_12832();
            class_2561 tooltip = class_2561.method_43471(tooltipKey);
            // A line is added only when the resolved string differs from the key. An item whose
            // key resolves to itself therefore gets no line, rather than showing the raw key.
            if (!tooltip.getString().equals(tooltipKey)) {
                // The line is appended after any lines already present and styled with
                // class_124.field_1080.
                lines.add(tooltip.method_27661().method_27692(class_124.field_1080));
            }
        });
    }
}
