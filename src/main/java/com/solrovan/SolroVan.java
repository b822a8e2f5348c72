/*
 * Serves as the mod's entry point: it loads config, registers content, commands and packets, then
 * hooks Fabric server events. A join hook applies or requests a one-time difficulty choice kept in
 * DifficultyModeSavedData. An end-of-world-tick hook, limited to one world key, runs corruption,
 * noise, infection, environmental damage, outbreak, meteor, swarm, ambient spawn and boss logic on
 * tick-count intervals. Static fields hold per-session state shared by that hook and the public
 * static methods, and resetSessionState restores it when the server stops. Block-break and attack
 * callbacks feed NoiseSystem.
 */
package com.solrovan;

import com.solrovan.ai.ParasiteWardTracker;
import com.solrovan.ai.noise.NoiseSystem;
import com.solrovan.ai.swarm.SwarmCoordinator;
import com.solrovan.block.entity.WardingTorchBlockEntity;
import com.solrovan.command.ParasitesCommand;
import com.solrovan.config.DifficultyMode;
import com.solrovan.config.DifficultyModeSavedData;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.corruption.CorruptionManager;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.event.BloodMoonEvent;
import com.solrovan.event.MeteorEvent;
import com.solrovan.event.MeteorSequence;
import com.solrovan.event.OutbreakEvent;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.infection.MutationRegistry;
import com.solrovan.item.HazmatArmorItem;
import com.solrovan.network.ModPackets;
import com.solrovan.network.OpenDifficultyScreenPayload;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModBlockEntities;
import com.solrovan.registry.ModBlocks;
import com.solrovan.registry.ModDataComponents;
import com.solrovan.registry.ModEntities;
import com.solrovan.registry.ModItems;
import com.solrovan.registry.ModParticles;
import com.solrovan.registry.ModSounds;
import com.solrovan.registry.ModStatusEffects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric calls onInitialize once at startup. All other state is static, so the event lambdas and
 * outside callers such as registerSwarm, registerMeteorSequence and onBossKilled share one copy.
 */
public class SolroVan implements ModInitializer {
	public static final String MOD_ID = "solrovan";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Builds a class_2960 in the MOD_ID namespace with the given path, through method_60655.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	/**
	 * Filled by registerSwarm (including from formSwarms). The tick hook drops empty swarms and
	 * ticks the rest every 20 ticks. Cleared by resetSessionState.
	 */
	private static final List<SwarmCoordinator> activeSwarms = new ArrayList<>();

	// Active meteor sequences
	private static final List<MeteorSequence> activeMeteors = new ArrayList<>();

	/**
	 * -1 means no player has been seen by the tick hook this session. The hook sets it to the tick
	 * count on the first tick with players, and the guaranteed-meteor delay is measured from that
	 * tick.
	 */
	private static int firstPlayerSeenTick = -1;
	private static boolean firstMeteorTriggered = false;

	// Boss tracking (survives across world ticks until boss dies)
	private static UUID activeBossUUID = null;
	/**
	 * Starts far in the past so the cooldown check in trySpawnBoss passes early in a world. For
	 * example, at game time 0 the difference is 100000, which passes unless bossRespawnCooldown is
	 * larger.
	 */
	private static long lastBossKillGameTime = -100_000L;

	// Tracks whether difficulty has been applied in this session
	private static boolean difficultyLoaded = false;

	@Override
	public void onInitialize() {
		LOGGER.info("Project Parasites initializing...");

		// Loaded before any hook is registered, so the config statics read by the join and tick
		// hooks are already set.
		ParasitesConfig.load();

		HazmatArmorItem.registerMaterial();

		ModBlocks.register();
		ModItems.register();
		ModSounds.register();
		ModParticles.register();
		ModEntities.register();
		ModBlockEntities.register();
		ModStatusEffects.register();
		ModAttachments.register();
		ModDataComponents.register();
		ModPackets.registerS2C();
		ModPackets.registerC2S();

		// Register commands
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Registers the command on every dispatcher the callback provides, whatever the
			// environment argument.
			ParasitesCommand.register(dispatcher);
		});

		// Clear per-session state when the server stops
		ServerLifecycleEvents.SERVER_STOPPED.register(server -> resetSessionState());

		// Difficulty selection: when a player joins, apply saved difficulty if already chosen,
		// or assign first-player and ask them to choose, or notify waiting players
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			class_3222 player = handler.method_32311();
			class_3218 overworld = server.method_30002();
			// The saved data comes from the world method_30002 returns, so there is one difficulty
			// record per server whichever world a player joins.
			DifficultyModeSavedData savedData = DifficultyModeSavedData.get(overworld);

			// difficultyLoaded makes applyDifficultyMode run only once per session, on the first
			// join after a choice exists. resetSessionState clears the flag, so the next server
			// start applies it again.
			if (!difficultyLoaded && savedData.isChosen()) {
				ParasitesConfig.applyDifficultyMode(savedData.getMode());
				difficultyLoaded = true;
				LOGGER.info("Loaded saved difficulty mode: {}", savedData.getMode().name());
			}

			if (savedData.isChosen()) {
				// Mode already set - inform the player
				String modeName = savedData.getMode().name().substring(0, 1)
					+ savedData.getMode().name().substring(1).toLowerCase();
				// The mode name is capitalised by hand, so NORMAL becomes "Normal". NORMAL is
				// coloured with field_1060 and every other mode with field_1061.
				server.execute(() -> player.method_43496(
					class_2561.method_43470("[Project Parasites] This world is set to " + modeName + " difficulty.")
						.method_27692(savedData.getMode() == DifficultyMode.NORMAL
							? class_124.field_1060 : class_124.field_1061)));
			} else if (!savedData.isFirstPlayerAssigned() || savedData.isFirstPlayer(player.method_5667())) {
				// First player (or the assigned one rejoining) - assign them and send the choose packet
				savedData.assignFirstPlayer(player.method_5667());
				// assignFirstPlayer also runs for the already-assigned player, which re-stores the
				// same UUID. Only that player, or anyone before an assignment exists, receives the
				// choose payload.
				server.execute(() -> ServerPlayNetworking.send(player, new OpenDifficultyScreenPayload()));
			} else {
				// Other players - inform them they will need to wait
				server.execute(() -> player.method_43496(
					class_2561.method_43470("[Project Parasites] Waiting for the host to choose a difficulty mode...")
						.method_27692(class_124.field_1054)));
			}
		});

		// Main tick loop
		ServerTickEvents.END_WORLD_TICK.register((class_3218 world) -> {
			// The event fires for every loaded world, but everything below runs only for the world
			// whose method_27983 key equals field_25179. The static counters therefore advance
			// once per server tick rather than once per world.
			if (world.method_27983() != class_1937.field_25179) return;

			CorruptionManager.tick(world);
			NoiseSystem.tick(world);
			ParasiteWardTracker.tick();
			BloodMoonEvent.check(world);

			// Every interval below uses this counter modulo a period. Boss cooldown and day count
			// use world time (method_8510 and method_8532) instead.
			int tickCount = world.method_8503().method_3780();

			// Tick infection for entities near players and sync to clients (every second)
			if (tickCount % 20 == 0) {
				// Entity ids (method_5628) dedupe entities inside the expanded boxes of more than
				// one player, so each is infection-ticked once per pass. The two sync calls still
				// run for every player.
				Set<Integer> ticked = new HashSet<>();
				for (class_3222 player : world.method_18456()) {
					class_238 range = player.method_5829().method_1014(64.0);
					for (class_1309 entity : world.method_18467(class_1309.class, range)) {
						if (ticked.add(entity.method_5628())) InfectionTracker.tickEntityInfection(world, entity);
					}
					ModPackets.syncInfectionToPlayer(player);
					ModPackets.syncCorruptionToPlayer(player);
				}
			}

			// Environmental air damage for all living entities in corrupted chunks (every 2 seconds)
			// A full hazmat set or infection immunity protects players
			if (tickCount % 40 == 0) {
				for (class_3222 player : world.method_18456()) {
					class_2818 pChunk = world.method_8500(player.method_24515());
					// getAttachedOrElse with null avoids creating an attachment on chunks that
					// never had one, unlike the getAttachedOrCreate calls in the outbreak and
					// spawn code.
					ChunkCorruptionData cData = pChunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);
					if (cData == null || !cData.isCorrupted() || cData.getPhase() < 1) continue;
					if (HazmatArmorItem.isWearingFullSet(player)) continue;
					if (!InfectionTracker.canReceiveInfection(player)) continue;

					// Phase 1 and 2 pick their own config value; any phase above 2 falls to the
					// phase 3 value.
					float damage = switch (cData.getPhase()) {
						case 1 -> ParasitesConfig.envAirDamagePhase1;
						case 2 -> ParasitesConfig.envAirDamagePhase2;
						default -> ParasitesConfig.envAirDamagePhase3;
					};
					player.method_5643(player.method_48923().method_48831(), damage);
					player.method_6092(new class_1293(class_1294.field_5899, 60, 0, false, false));
					EntityInfectionData infection = player.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
					// Infection scales with phase: phase 3 with envInfectionPerPhase 5 adds 15.
					// The data is written back with setAttached after addInfection.
					int infectionAmount = cData.getPhase() * ParasitesConfig.envInfectionPerPhase;
					infection.addInfection(infectionAmount);
					player.setAttached(ModAttachments.ENTITY_INFECTION, infection);
				}

				// Second pass for non-player living entities. Players are skipped because the loop
				// above handles them. The id set is updated before the chunk is checked, so each
				// entity is judged once per pass.
				Set<Integer> processed = new HashSet<>();
				for (class_3222 player : world.method_18456()) {
					class_238 range = player.method_5829().method_1014(64.0);
					for (class_1309 entity : world.method_18467(class_1309.class, range)) {
						if (entity instanceof class_3222) continue;
						if (!processed.add(entity.method_5628())) continue;

						class_2818 chunk = world.method_8500(entity.method_24515());
						ChunkCorruptionData cData = chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);
						boolean corrupted = cData != null && cData.isCorrupted() && cData.getPhase() >= 1;

						// Allies always hit continue, so they never take air damage or infection,
						// and are only affected when standing outside corruption.
						if (entity instanceof ParasiteAlly) {
							if (!corrupted) {
								// Parasite allies are hurt outside corrupted chunks
								entity.method_5643(entity.method_48923().method_48831(), 2.0f);
								entity.method_6092(new class_1293(class_1294.field_5904, 50, 1, false, false));
								// Send it off in a random direction if it can still move
								if (entity instanceof class_1308 mob
										&& mob.method_5942() != null) {
									// Each axis is offset by (r - 0.5) * 16, so r = 0.75 moves the
									// target 4 blocks. The target keeps the mob's own method_23318
									// height.
									double rx = mob.method_23317() + (mob.method_59922().method_43058() - 0.5) * 16;
									double rz = mob.method_23321() + (mob.method_59922().method_43058() - 0.5) * 16;
									mob.method_5942().method_6337(rx, mob.method_23318(), rz, 1.5);
								}
							}
							continue;
						}

						// Infection is added only to entity types for which
						// MutationRegistry.hasMutation is true. Other types take the damage alone.
						if (corrupted && InfectionTracker.canReceiveInfection(entity)) {
							float damage = switch (cData.getPhase()) {
								case 1 -> ParasitesConfig.envAirDamagePhase1;
								case 2 -> ParasitesConfig.envAirDamagePhase2;
								default -> ParasitesConfig.envAirDamagePhase3;
							};
							entity.method_5643(entity.method_48923().method_48831(), damage);
							if (MutationRegistry.hasMutation(entity.method_5864())) {
								EntityInfectionData infection = entity.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
								infection.addInfection(cData.getPhase() * ParasitesConfig.envInfectionPerPhase);
								entity.setAttached(ModAttachments.ENTITY_INFECTION, infection);
							}
						}
					}
				}
			}

			// Outbreak chance in phase 2+ zones (every 30 seconds)
			if (tickCount % 600 == 0) {
				for (class_3222 player : world.method_18456()) {
					class_2818 chunk = world.method_8500(player.method_24515());
					ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
					// Each player in a phase 2+ chunk rolls separately, so several players can
					// each trigger an outbreak on the same 600-tick boundary.
					if (data.getPhase() >= 2 && world.field_9229.method_43057() < ParasitesConfig.outbreakChance) {
						OutbreakEvent.triggerNearPlayer(world, player);
					}
				}
			}

			// Meteor system
			if (!world.method_18456().isEmpty()) {
				// Recorded once per session. A world that already has corruption is treated as
				// past the guaranteed meteor.
				if (firstPlayerSeenTick < 0) {
					firstPlayerSeenTick = tickCount;
					// Skip guaranteed first meteor if corruption already exists (loading saved world)
					if (CorruptionManager.hasAnyCorruption(world)) {
						firstMeteorTriggered = true;
						LOGGER.info("Existing corruption detected - skipping guaranteed first meteor.");
					} else {
						LOGGER.info("First player detected at tick {}. First meteor in {} ticks.",
							tickCount, ParasitesConfig.meteorFirstDelayTicks);
					}
				}

				// Checked every tick. If the first player is seen at tick 1200 with a delay of
				// 6000, the meteor fires at tick 7200 provided players are still present.
				if (!firstMeteorTriggered && tickCount - firstPlayerSeenTick >= ParasitesConfig.meteorFirstDelayTicks) {
					firstMeteorTriggered = true;
					LOGGER.info("METEOR: Triggering guaranteed first meteor at tick {}", tickCount);
					triggerMeteorNearRandomPlayer(world);
				}

				// Rolls every 6000 ticks once the first meteor is done. worldDays is method_8532()
				// / 24000, so time 50000 gives 2. On a tick that is a multiple of 6000, this roll
				// can follow the guaranteed meteor on that same tick.
				if (firstMeteorTriggered && tickCount % 6000 == 0) {
					long worldDays = world.method_8532() / 24000;
					if (worldDays >= ParasitesConfig.meteorDelayDays
							&& world.field_9229.method_43057() < ParasitesConfig.meteorRecurringChance) {
						LOGGER.info("METEOR: Triggering recurring meteor at tick {}", tickCount);
						triggerMeteorNearRandomPlayer(world);
					}
				}
			}

			// Tick active meteor sequences, remove completed ones
			activeMeteors.removeIf(MeteorSequence::isComplete);
			for (MeteorSequence meteor : activeMeteors) meteor.tick();

			// Tick swarms, remove empty ones (every second)
			if (tickCount % 20 == 0) {
				activeSwarms.removeIf(SwarmCoordinator::isEmpty);
				for (SwarmCoordinator swarm : activeSwarms) {
					swarm.tick();
				}
			}

			// Ambient mob spawning near players (every 10 seconds)
			if (tickCount % 200 == 0) {
				spawnAmbientParasites(world);
			}

			// Swarm formation: group nearby free parasites into guided packs (every 5 seconds)
			if (tickCount % 100 == 0) {
				formSwarms(world);
			}

			// Clean up expired ward entries (every 5 minutes)
			if (tickCount % 6000 == 0) {
				// Passes the world's method_8510 time so the torch entries can be aged against it.
				WardingTorchBlockEntity.cleanupOldEntries(world.method_8510());
			}
		});

		// --- Noise triggers ---

		// Mining noise: any block broken by a player
		PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
			// Only server-side worlds emit noise. Noise is placed at the broken block's position.
			if (world instanceof class_3218 serverWorld) {
				NoiseSystem.emitNoise(serverWorld, pos, "mining");
			}
		});

		// Combat noise: player attacks an entity, noise at their feet
		AttackEntityCallback.EVENT.register((playerEntity, world, hand, entity, hitResult) -> {
			if (world instanceof class_3218 serverWorld) {
				NoiseSystem.emitNoise(serverWorld, playerEntity.method_24515(), "fighting");
			}
			// Returns class_1269.field_5811 for every attack, whether or not noise was emitted.
			return class_1269.field_5811;
		});

		LOGGER.info("Project Parasites initialized successfully!");
	}

	public static void registerSwarm(SwarmCoordinator swarm) {
		activeSwarms.add(swarm);
	}

	public static void registerMeteorSequence(MeteorSequence sequence) {
		activeMeteors.add(sequence);
	}

	/** Clears per-session state. */
	public static void resetSessionState() {
		// Restores each field to its declared initial value. This is what SERVER_STOPPED runs, so
		// a later server in the same process starts with fresh meteor timing, no tracked boss, and
		// difficulty re-applied on join.
		firstPlayerSeenTick = -1;
		firstMeteorTriggered = false;
		activeBossUUID = null;
		lastBossKillGameTime = -100_000L;
		difficultyLoaded = false;
		activeSwarms.clear();
		activeMeteors.clear();
	}

	private static void triggerMeteorNearRandomPlayer(class_3218 world) {
		if (world.method_18456().isEmpty()) return;
		// Picks one player uniformly by index from the world's player list.
		class_3222 target = world.method_18456().get(world.field_9229.method_43048(world.method_18456().size()));
		class_2338 center = findCleanLandingZone(world, target);
		// A null result means no already-loaded chunk in the search ring was clean. The fallback
		// offsets the player's position by method_39332(-150, 150) on x and z.
		if (center == null) {
			// Fallback: random offset from player if no clean chunk found
			center = target.method_24515().method_10069(
				world.field_9229.method_39332(-150, 150),
				0,
				world.field_9229.method_39332(-150, 150)
			);
		}
		// The y from either branch is discarded and replaced by the field_13202 heightmap value at
		// the chosen x and z.
		center = new class_2338(center.method_10263(),
			world.method_8624(class_2902.class_2903.field_13202,
				center.method_10263(), center.method_10260()), center.method_10260());
		MeteorEvent.trigger(world, center);
	}

	/**
	 * Scans a 21x21 square of chunks around the player, skipping the inner 9x9 where both |dx| and
	 * |dz| are below 5, which leaves 360 candidates. method_8402 is called with false, and null
	 * chunks are skipped. A chunk counts as clean when it has no corruption data or isCorrupted is
	 * false, whatever its phase.
	 */
	private static class_2338 findCleanLandingZone(class_3218 world, class_3222 player) {
		class_1923 playerChunk = player.method_31476();
		List<class_1923> cleanChunks = new ArrayList<>();
		for (int dx = -10; dx <= 10; dx++) {
			for (int dz = -10; dz <= 10; dz++) {
				if (Math.abs(dx) < 5 && Math.abs(dz) < 5) continue;
				class_2818 chunk = (class_2818) world.method_8402(playerChunk.field_9181 + dx, playerChunk.field_9180 + dz, class_2806.field_12803, false);
				if (chunk != null) {
					ChunkCorruptionData data = chunk.getAttachedOrElse(ModAttachments.CHUNK_CORRUPTION, null);
					if (data == null || !data.isCorrupted()) {
						cleanChunks.add(chunk.method_12004());
					}
				}
			}
		}
		if (cleanChunks.isEmpty()) return null;
		class_1923 chosen = cleanChunks.get(world.field_9229.method_43048(cleanChunks.size()));
		// Returns a random block column in a random clean chunk with y 0; the caller supplies the
		// real height.
		return new class_2338(chosen.method_8326() + world.field_9229.method_43048(16), 0, chosen.method_8328() + world.field_9229.method_43048(16));
	}

	/**
	 * Tier 1 types are used in any phase. TIER2_SPAWNS is used only in phase 2+ chunks when the
	 * tier2SpawnChance roll succeeds.
	 */
	private static final List<class_1299<? extends AbstractParasite>> TIER1_SPAWNS = List.of(
		ModEntities.CRAWLER, ModEntities.SPITTER, ModEntities.LURKER, ModEntities.SWOOPER
	);
	private static final List<class_1299<? extends AbstractParasite>> TIER2_SPAWNS = List.of(
		ModEntities.STALKER, ModEntities.INFECTOR, ModEntities.BROODMOTHER
	);

	/** Starts the boss respawn cooldown after a boss dies. */
	public static void onBossKilled(class_3218 world) {
		// If the boss is killed at game time 100000 with a cooldown of 72000, trySpawnBoss allows
		// the next boss from 172000.
		lastBossKillGameTime = world.method_8510();
		activeBossUUID = null;
		LOGGER.info("Boss killed at game time {}. Next boss can spawn after game time {}.",
			lastBossKillGameTime, lastBossKillGameTime + ParasitesConfig.bossRespawnCooldown);
	}

	/**
	 * Runs every 200 ticks, with the boss attempt first. For each player, the cap counts existing
	 * AbstractParasite entities in the expanded box, and spawns stop once nearbyCount + spawned
	 * reaches maxParasitesPerPlayer.
	 */
	private static void spawnAmbientParasites(class_3218 world) {
		// Try to spawn a boss (hivemind/leviathan) if all conditions are met
		trySpawnBoss(world);

		for (class_3222 player : world.method_18456()) {
			// Cap the number of parasites around each player
			class_238 area = player.method_5829().method_1014(64.0);
			int nearbyCount = world.method_18467(AbstractParasite.class, area).size();
			if (nearbyCount >= ParasitesConfig.maxParasitesPerPlayer) continue;

			int spawned = 0;

			for (int attempt = 0; attempt < 6; attempt++) {
				// Chunk offsets run from -4 to 4 on each axis via method_43048(9) - 4, giving up
				// to six chunk picks per player. Picks can repeat.
				int dx = world.field_9229.method_43048(9) - 4;
				int dz = world.field_9229.method_43048(9) - 4;
				class_2818 chunk = world.method_8497(
					player.method_31476().field_9181 + dx,
					player.method_31476().field_9180 + dz
				);
				if (chunk == null) continue;

				ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
				if (!data.isCorrupted() || data.getPhase() < 1) continue;

				int spawnCount = switch (data.getPhase()) {
					// The count is min plus method_43048(max - min + 1) when max > min, otherwise
					// exactly min. With min 1 and max 3 the extra term is method_43048(3).
					case 1 -> ParasitesConfig.ambientSpawnPhase1Min + (ParasitesConfig.ambientSpawnPhase1Max > ParasitesConfig.ambientSpawnPhase1Min ? world.field_9229.method_43048(ParasitesConfig.ambientSpawnPhase1Max - ParasitesConfig.ambientSpawnPhase1Min + 1) : 0);
					case 2 -> ParasitesConfig.ambientSpawnPhase2Min + (ParasitesConfig.ambientSpawnPhase2Max > ParasitesConfig.ambientSpawnPhase2Min ? world.field_9229.method_43048(ParasitesConfig.ambientSpawnPhase2Max - ParasitesConfig.ambientSpawnPhase2Min + 1) : 0);
					default -> ParasitesConfig.ambientSpawnPhase3Min + (ParasitesConfig.ambientSpawnPhase3Max > ParasitesConfig.ambientSpawnPhase3Min ? world.field_9229.method_43048(ParasitesConfig.ambientSpawnPhase3Max - ParasitesConfig.ambientSpawnPhase3Min + 1) : 0);
				};

				for (int i = 0; i < spawnCount && nearbyCount + spawned < ParasitesConfig.maxParasitesPerPlayer; i++) {
					class_1299<? extends AbstractParasite> type;
					if (data.getPhase() >= 2 && world.field_9229.method_43057() < ParasitesConfig.tier2SpawnChance) {
						type = TIER2_SPAWNS.get(world.field_9229.method_43048(TIER2_SPAWNS.size()));
					} else {
						type = TIER1_SPAWNS.get(world.field_9229.method_43048(TIER1_SPAWNS.size()));
					}

					int spawnX = chunk.method_12004().method_8326() + world.field_9229.method_43048(16);
					int spawnZ = chunk.method_12004().method_8328() + world.field_9229.method_43048(16);
					int spawnY = world.method_8624(
						class_2902.class_2903.field_13202,
						spawnX, spawnZ
					);

					class_2338 spawnPos = new class_2338(spawnX, spawnY, spawnZ);
					// A position closer than the 576 threshold of method_10262 is skipped, but the
					// iteration still counts toward spawnCount.
					if (player.method_24515().method_10262(spawnPos) < 576) continue;

					AbstractParasite entity = type.method_5883(world);
					if (entity != null) {
						entity.method_5808(spawnX + 0.5, spawnY, spawnZ + 0.5, world.field_9229.method_43057() * 360f, 0f);
						world.method_8649(entity);
						spawned++;
					}
				}
			}
		}
	}

	/**
	 * Allows at most one tracked boss. If the stored UUID no longer resolves through method_14190,
	 * or the entity fails method_5805, tracking is cleared and a new boss may be tried.
	 */
	private static void trySpawnBoss(class_3218 world) {
		// Only one boss at a time, server-wide
		if (activeBossUUID != null) {
			class_1297 existing = world.method_14190(activeBossUUID);
			if (existing != null && existing.method_5805()) return;
			activeBossUUID = null;
		}

		// Cooldown since last boss kill
		long gameTime = world.method_8510();
		if (gameTime - lastBossKillGameTime < ParasitesConfig.bossRespawnCooldown) return;

		// Low-probability chance check
		if (world.field_9229.method_43057() >= ParasitesConfig.bossSpawnChance) return;

		// Find a phase 3 corrupted chunk with a player nearby
		for (class_3222 player : world.method_18456()) {
			for (int attempt = 0; attempt < 4; attempt++) {
				// Searches chunk offsets -3 to 3 around each player, with four picks per player.
				// Only phase 3 corrupted chunks qualify.
				int dx = world.field_9229.method_43048(7) - 3;
				int dz = world.field_9229.method_43048(7) - 3;
				class_2818 chunk = world.method_8497(
					player.method_31476().field_9181 + dx,
					player.method_31476().field_9180 + dz
				);
				if (chunk == null) continue;
				ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
				if (!data.isCorrupted() || data.getPhase() < 3) continue;

				// Pick hivemind or leviathan based on config (random pick when both enabled)
				class_1299<? extends AbstractParasite> bossType = null;
				boolean canHivemind = ParasitesConfig.enableHivemind;
				boolean canLeviathan = ParasitesConfig.enableLeviathan;
				if (canHivemind && canLeviathan) {
					bossType = world.field_9229.method_43056() ? ModEntities.HIVEMIND : ModEntities.LEVIATHAN;
				} else if (canHivemind) {
					bossType = ModEntities.HIVEMIND;
				} else if (canLeviathan) {
					bossType = ModEntities.LEVIATHAN;
				}
				// With both boss types disabled in config, the method returns without spawning at
				// all.
				if (bossType == null) return;

				int spawnX = chunk.method_12004().method_8326() + world.field_9229.method_43048(16);
				int spawnZ = chunk.method_12004().method_8328() + world.field_9229.method_43048(16);
				int spawnY = world.method_8624(
					class_2902.class_2903.field_13202,
					spawnX, spawnZ
				);

				class_2338 spawnPos = new class_2338(spawnX, spawnY, spawnZ);
				// The boss threshold of 1024 is larger than the 576 used for ambient spawns.
				if (player.method_24515().method_10262(spawnPos) < 1024) continue;

				AbstractParasite boss = bossType.method_5883(world);
				if (boss != null) {
					boss.method_5808(spawnX + 0.5, spawnY, spawnZ + 0.5, world.field_9229.method_43057() * 360f, 0f);
					world.method_8649(boss);
					// Storing the UUID blocks further bosses until this one is gone or
					// onBossKilled clears it.
					activeBossUUID = boss.method_5667();
					LOGGER.info("Boss {} spawned at {} {} {} (game time {})",
						boss.method_5864().method_5882(), spawnX, spawnY, spawnZ, gameTime);
					return;
				}
			}
		}
	}

	/**
	 * Runs every 100 ticks. Candidates are parasites in the player's box expanded by 48 whose
	 * getSwarmId is null and which fail method_29504.
	 */
	private static void formSwarms(class_3218 world) {
		for (class_3222 player : world.method_18456()) {
			class_238 area = player.method_5829().method_1014(48.0);
			List<AbstractParasite> ungrouped = world.method_8390(AbstractParasite.class, area,
				p -> p.getSwarmId() == null && !p.method_29504());
			if (ungrouped.size() < 3) continue;

			List<AbstractParasite> remaining = new ArrayList<>(ungrouped);
			while (remaining.size() >= 3) {
				// Greedy clustering: the first remaining parasite seeds a cluster, and every later
				// one within 24.0 of the seed by method_5739 joins it. Joining stops once the
				// cluster, seed included, reaches swarmMaxSize.
				AbstractParasite seed = remaining.removeFirst();
				List<AbstractParasite> cluster = new ArrayList<>();
				cluster.add(seed);
				var it = remaining.iterator();
				while (it.hasNext()) {
					AbstractParasite candidate = it.next();
					if (seed.method_5739(candidate) < 24.0) {
						cluster.add(candidate);
						it.remove();
						if (cluster.size() >= ParasitesConfig.swarmMaxSize) break;
					}
				}
				// A cluster of three or more becomes a new registered swarm. Otherwise the
				// non-seed members go back to the pool and the seed is dropped, so each pass
				// shrinks the list and the loop ends. With A, B and C close together and D and E
				// far away, ABC forms a swarm and D and E remain unused.
				if (cluster.size() >= 3) {
					SwarmCoordinator swarm = new SwarmCoordinator();
					for (AbstractParasite member : cluster) swarm.addMember(member);
					registerSwarm(swarm);
				} else {
					// Not enough nearby - return all but the seed to the pool
					remaining.addAll(cluster.subList(1, cluster.size()));
				}
			}
		}
	}
}
