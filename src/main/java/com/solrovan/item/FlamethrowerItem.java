/*
 * A held item whose use damages and ignites living entities in a cone ahead of the player, places
 * fire along the aim line, spends durability as fuel and sets a cooldown of 10. The client branch
 * only plays the sound and sets the cooldown. Particles, hits, fire and the fuel cost happen on
 * the server. Use fails while the damage is within one of the maximum.
 */
package com.solrovan.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class FlamethrowerItem extends class_1792 {

    private static final double RANGE = 8.0;
    private static final float DAMAGE = 6.0f;
    private static final int FUEL_COST = 4;

    public FlamethrowerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // With a maximum of 100, damage 99 returns fail, while 98 fires and then adds FUEL_COST 4.
        if (stack.method_7919() >= stack.method_7936() - 1) return class_1271.method_22431(stack);

        class_243 look = player.method_5720();
        class_243 start = player.method_33571();

        if (!(level instanceof class_3218 serverLevel)) {
            level.method_8396(player, player.method_24515(),
                    class_3417.field_15013, class_3419.field_15248, 1.0f, 1.0f);
            player.method_7357().method_7906(this, 10);
            return class_1271.method_29237(stack, level.field_9236);
        }

        // Twenty particle points at steps of 0.4 run from 0 to 7.6 along the look vector, starting
        // at start.
        for (int i = 0; i < 20; i++) {
            double t = i * 0.4;
            class_243 pos = start.method_1019(look.method_1021(t));
            serverLevel.method_14199(class_2398.field_11240,
                    pos.field_1352, pos.field_1351, pos.field_1350, 2, 0.1, 0.1, 0.1, 0.02);
        }

        // A box query around the player's block position, narrowed by a distance check of RANGE;
        // each result must also pass the cone test below.
        List<class_1309> entities = level.method_8390(
                class_1309.class,
                new class_238(player.method_24515()).method_1014(RANGE),
                e -> e != player && e.method_5739(player) <= RANGE
        );
        for (class_1309 entity : entities) {
            class_243 toEntity = entity.method_19538().method_1020(start).method_1029();
            // Both vectors are unit length, so a dot above 0.7 means an angle under about 45.6
            // degrees from the aim.
            double dot = look.method_1026(toEntity);
            // Only hit targets inside the cone in front of the player
            if (dot > 0.7) {
                // Each hit calls method_5639 with 3.0 and then deals DAMAGE 6 from a source built
                // for the player.
                entity.method_5639(3.0f);
                entity.method_5643(level.method_48963().method_48802(player), DAMAGE);
            }
        }

        // Checks integer steps 1 to 7, so fire can appear on at most seven positions and never at
        // step 0; a position gets fire only if it passes method_22347 and the position below does
        // not.
        for (int i = 1; i < 8; i++) {
            class_2338 firePos = class_2338.method_49638(start.method_1019(look.method_1021(i)));
            if (level.method_22347(firePos) && !level.method_22347(firePos.method_10074())) {
                level.method_8652(firePos, class_2246.field_10036.method_9564(), 3);
            }
        }

        // The durability slot follows the hand used: field_5808 maps to field_6173, the other hand
        // to field_6171.
        stack.method_7970(FUEL_COST, player, hand == class_1268.field_5808
                ? class_1304.field_6173 : class_1304.field_6171);

        level.method_8396(player, player.method_24515(),
                class_3417.field_15013, class_3419.field_15248, 1.0f, 1.0f);
        player.method_7357().method_7906(this, 10);

        return class_1271.method_29237(stack, level.field_9236);
    }
}
