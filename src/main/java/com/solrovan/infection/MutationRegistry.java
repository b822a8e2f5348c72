/*
 * Maps source entity types to replacement types and swaps a qualifying entity for a new entity of
 * the mapped type. registerDefaults fills the map. attemptMutation looks up the entity's type,
 * creates the replacement, passes it five values read from the source, copies the name when the
 * source passes the method_16914 check, adds the replacement to the world and then calls
 * method_31472 on the source. In both attemptMutation and hasMutation, the class_1299.field_6147
 * type is also gated by the ironGolemMutationEnabled flag.
 */
package com.solrovan.infection;

import com.solrovan.SolroVan;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.registry.ModEntities;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

public class MutationRegistry {

    /**
     * Shared static map; registering the same source a second time replaces the earlier target.
     */
    private static final Map<class_1299<?>, class_1299<?>> MUTATION_MAP = new HashMap<>();

    public static void registerMutation(class_1299<?> source, class_1299<?> infected) {
        MUTATION_MAP.put(source, infected);
    }

    public static void attemptMutation(class_3218 world, class_1309 entity) {
        // The flag check runs before the lookup, so this type returns while the flag is off even
        // though it is mapped.
        if (entity.method_5864() == class_1299.field_6147 && !ParasitesConfig.ironGolemMutationEnabled) return;
        class_1299<?> infectedType = MUTATION_MAP.get(entity.method_5864());
        // For an unmapped type the method returns and the entity is left as it is.
        if (infectedType == null) return;
        class_1297 infected = infectedType.method_5883(world);
        // If the created entity is null or not a class_1308, nothing is spawned and the source
        // stays.
        if (infected instanceof class_1308 mob) {
            mob.method_5808(entity.method_23317(), entity.method_23318(), entity.method_23321(),
                    entity.method_36454(), entity.method_36455());
            if (entity instanceof class_1308 sourceMob && sourceMob.method_16914()) {
                mob.method_5665(sourceMob.method_5797());
            }
            // The replacement is added first and method_31472 is called on the source afterwards,
            // followed by the debug log.
            world.method_8649(mob);
            entity.method_31472();
            SolroVan.LOGGER.debug("Mutated {} into {}", entity.method_5864(), infectedType);
        }
    }

    public static boolean hasMutation(class_1299<?> type) {
        // Mirrors the gate in attemptMutation, so callers see this type as unmapped while the flag
        // is off.
        if (type == class_1299.field_6147 && !ParasitesConfig.ironGolemMutationEnabled) return false;
        return MUTATION_MAP.containsKey(type);
    }

    /**
     * Nine distinct source types, so no entry here overwrites another; calling this again only
     * stores the same pairs.
     */
    public static void registerDefaults() {
        registerMutation(class_1299.field_6051, ModEntities.INFECTED_ZOMBIE);
        registerMutation(class_1299.field_6137, ModEntities.INFECTED_SKELETON);
        registerMutation(class_1299.field_6046, ModEntities.INFECTED_CREEPER);
        registerMutation(class_1299.field_6079, ModEntities.INFECTED_SPIDER);
        registerMutation(class_1299.field_6085, ModEntities.INFECTED_CATTLE);
        registerMutation(class_1299.field_6055, ModEntities.PARASITIC_HOUND);
        registerMutation(class_1299.field_6077, ModEntities.HOLLOW_VILLAGER);
        registerMutation(class_1299.field_6147, ModEntities.CORRUPTED_GOLEM);
        registerMutation(class_1299.field_6091, ModEntities.VOID_PARASITE);
    }
}
