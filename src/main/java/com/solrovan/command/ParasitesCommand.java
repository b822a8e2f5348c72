/*
 * Builds the /parasites admin command tree on the given dispatcher, gated by the permission check
 * at its root. Each branch reads its arguments from the context, changes game state through the
 * meteor, corruption, infection or entity APIs, reports back to the source and returns 1. The
 * spawn branch is the exception and delegates to spawnEntities. The corruption branches act on the
 * chunk the executing player stands in, and infection acts on a chosen player; both write the
 * changed attachment back. ENTITY_MAP is the single list of spawnable names, used for both tab
 * suggestions and lookup.
 */
package com.solrovan.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.solrovan.corruption.ChunkCorruptionData;
import com.solrovan.corruption.CorruptionManager;
import com.solrovan.entity.base.AbstractParasite;
import com.solrovan.event.MeteorEvent;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModEntities;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Admin commands for the Project Parasites mod.
 * All commands require operator permission level 2.
 */
public class ParasitesCommand {

    /**
     * Immutable map of the eight names accepted by spawn; a name missing here is rejected by
     * spawnEntities with an error, even if a matching entity type exists.
     */
    private static final Map<String, class_1299<? extends AbstractParasite>> ENTITY_MAP = Map.of(
        "crawler",    ModEntities.CRAWLER,
        "spitter",    ModEntities.SPITTER,
        "lurker",     ModEntities.LURKER,
        "stalker",    ModEntities.STALKER,
        "broodmother",ModEntities.BROODMOTHER,
        "infector",   ModEntities.INFECTOR,
        "hivemind",   ModEntities.HIVEMIND,
        "leviathan",  ModEntities.LEVIATHAN
    );

    /**
     * The requires check on the root node applies to every subcommand beneath it.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("parasites")
                .requires(source -> source.method_9259(2))

                // /parasites meteor <pos>
                .then(class_2170.method_9247("meteor")
                    .then(class_2170.method_9244("pos", class_2262.method_9698())
                        .executes(ctx -> {
                            class_2338 pos = class_2262.method_9696(ctx, "pos");
                            // Triggers the meteor in the command source's world at the parsed
                            // block position, which need not be near the caller.
                            MeteorEvent.trigger(ctx.getSource().method_9225(), pos);
                            ctx.getSource().method_9226(
                                () -> class_2561.method_43470("Meteor incoming at " + pos.method_23854()),
                                true
                            );
                            return 1;
                        })
                    )
                )

                // /parasites corruption set <level>
                .then(class_2170.method_9247("corruption")
                    .then(class_2170.method_9247("set")
                        .then(class_2170.method_9244("level", IntegerArgumentType.integer(0, 255))
                            .executes(ctx -> {
                                class_3222 player =
                                    ctx.getSource().method_9207();
                                // The argument type already limits level to 0 through 255, so no
                                // range check is needed here.
                                int level = IntegerArgumentType.getInteger(ctx, "level");
                                class_2818 chunk = player.method_37908().method_8500(player.method_24515());
                                ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
                                // Every one of the 256 columns in the chunk gets the same value.
                                for (int x = 0; x < 16; x++) {
                                    for (int z = 0; z < 16; z++) {
                                        data.setCorruptionAt(x, z, level);
                                    }
                                }
                                // Phase follows from the level by fixed thresholds: above 180
                                // gives 3, above 80 gives 2, any positive value gives 1, and 0
                                // gives 0. For example, 80 yields phase 1, 81 yields 2 and 181
                                // yields 3.
                                if (level > 180) data.setPhase(3);
                                else if (level > 80) data.setPhase(2);
                                else if (level > 0) data.setPhase(1);
                                else data.setPhase(0);
                                // Writes the changed data back so the chunk attachment holds the
                                // new values.
                                chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);
                                ctx.getSource().method_9226(
                                    () -> class_2561.method_43470("Set corruption to " + level),
                                    true
                                );
                                return 1;
                            })
                        )
                    )
                    // /parasites corruption phase <phase>
                    .then(class_2170.method_9247("phase")
                        .then(class_2170.method_9244("phase", IntegerArgumentType.integer(0, 3))
                            .executes(ctx -> {
                                class_3222 player =
                                    ctx.getSource().method_9207();
                                int phase = IntegerArgumentType.getInteger(ctx, "phase");
                                class_2818 chunk = player.method_37908().method_8500(player.method_24515());
                                ChunkCorruptionData data = chunk.getAttachedOrCreate(ModAttachments.CHUNK_CORRUPTION);
                                // Only the phase changes; the per-column corruption values stay as
                                // they were, so phase and values can disagree until something
                                // recomputes the phase.
                                data.setPhase(phase);
                                chunk.setAttached(ModAttachments.CHUNK_CORRUPTION, data);
                                ctx.getSource().method_9226(
                                    () -> class_2561.method_43470("Set corruption phase to " + phase),
                                    true
                                );
                                return 1;
                            })
                        )
                    )
                )

                // /parasites infection <player> <amount>
                .then(class_2170.method_9247("infection")
                    .then(class_2170.method_9244("player", class_2186.method_9305())
                        .then(class_2170.method_9244("amount", IntegerArgumentType.integer(0, 1000))
                            .executes(ctx -> {
                                class_3222 target =
                                    class_2186.method_9315(ctx, "player");
                                int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                EntityInfectionData data = target.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
                                // Replaces the level outright with a value from 0 to 1000 rather
                                // than adding to it.
                                data.setInfectionLevel(amount);
                                target.setAttached(ModAttachments.ENTITY_INFECTION, data);
                                ctx.getSource().method_9226(
                                    () -> class_2561.method_43470("Set infection to " + amount + " for " + target.method_5477().getString()),
                                    true
                                );
                                return 1;
                            })
                        )
                    )
                )

                // /parasites spawn <entity> [count]
                .then(class_2170.method_9247("spawn")
                    .then(class_2170.method_9244("entity", StringArgumentType.word())
                        .suggests((ctx, builder) -> {
                            // Suggestions come only from ENTITY_MAP, but the argument accepts any
                            // single word, so unknown names still reach spawnEntities. Count is
                            // limited to 1 through 20; without it, the branch below spawns one.
                            ENTITY_MAP.keySet().forEach(builder::suggest);
                            return builder.buildFuture();
                        })
                        .then(class_2170.method_9244("count", IntegerArgumentType.integer(1, 20))
                            .executes(ctx -> spawnEntities(ctx.getSource(),
                                StringArgumentType.getString(ctx, "entity"),
                                IntegerArgumentType.getInteger(ctx, "count")))
                        )
                        .executes(ctx -> spawnEntities(ctx.getSource(),
                            StringArgumentType.getString(ctx, "entity"), 1))
                    )
                )

                // /parasites purge
                .then(class_2170.method_9247("purge")
                    .executes(ctx -> {
                        class_3218 world = ctx.getSource().method_9225();
                        // Corruption is purged before parasites are removed, and both steps cover
                        // only the source's world; other dimensions are left as they are.
                        CorruptionManager.purgeAll(world);
                        // Also remove all parasites (killing them would run death hooks that breed new ones)
                        for (class_1297 e : world.method_27909()) {
                            // Only instances of AbstractParasite are removed; every other entity
                            // in the world is skipped.
                            if (e instanceof AbstractParasite) {
                                e.method_31472();
                            }
                        }
                        ctx.getSource().method_9226(
                            () -> class_2561.method_43470("Purged all corruption and parasites"),
                            true
                        );
                        return 1;
                    })
                )
        );
    }

    /**
     * Looks up the type by name, then creates up to count entities around the source and adds each
     * to the world. Returns 0 for an unknown name and otherwise returns count, which also appears
     * in the message even if creation returned null for some of them.
     */
    private static int spawnEntities(class_2168 source, String name, int count) {
        class_1299<? extends AbstractParasite> type = ENTITY_MAP.get(name);
        if (type == null) {
            source.method_9213(class_2561.method_43470("Unknown entity: " + name));
            return 0;
        }

        class_3218 world = source.method_9225();
        // The spawn centre is the block position holding the source's position, so the offsets
        // below are measured from that block's coordinates rather than its centre.
        class_2338 pos = class_2338.method_49638(source.method_9222());

        for (int i = 0; i < count; i++) {
            AbstractParasite entity = type.method_5883(world);
            if (entity != null) {
                // Spread the entities evenly on a circle of radius 3 around the source
                double angle = (2 * Math.PI / count) * i;
                // Angles are spaced evenly by 2π / count, so count 4 gives 0, π/2, π and 3π/2,
                // placing entities 3 blocks away at about (3, 0), (0, 3), (-3, 0) and (0, -3) on x
                // and z; count 1 puts the single entity 3 blocks along x. Height is the block's y,
                // yaw is the world's random float times 360, and pitch is 0.
                entity.method_5808(
                    pos.method_10263() + Math.cos(angle) * 3,
                    pos.method_10264(),
                    pos.method_10260() + Math.sin(angle) * 3,
                    world.field_9229.method_43057() * 360f,
                    0.0f
                );
                // The entity is added only after its position is set, so it enters the world at
                // its place on the circle.
                world.method_8649(entity);
            }
        }

        source.method_9226(
            () -> class_2561.method_43470("Spawned " + count + " " + name + "(s)"),
            true
        );
        return count;
    }
}
