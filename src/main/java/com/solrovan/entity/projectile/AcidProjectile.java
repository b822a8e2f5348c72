/*
 * Acid shot that acts on hits on the server only. On a block hit it places ModBlocks.ACID_POOL and
 * schedules a tick for it 200 ticks later, then calls method_31472 for every hit type. On an
 * entity hit it deals 6 damage and adds 100 infection to a living target that InfectionTracker
 * accepts; that amount is cut to 20 for a player wearing a full hazmat set.
 */
package com.solrovan.entity.projectile;

import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.item.HazmatArmorItem;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModBlocks;
import com.solrovan.registry.ModEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1682;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2945;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class AcidProjectile extends class_1682 {

    /**
     * No code in this class changes these values, so each hit uses 6.0 damage and 100 infection.
     */
    private float damage = 6.0f;
    private int infectionAmount = 100;

    public AcidProjectile(class_1299<? extends AcidProjectile> type, class_1937 level) {
        super(type, level);
    }

    public AcidProjectile(class_1937 level, class_1309 shooter) {
        // Creates the shot with the registered ACID_PROJECTILE type and records the shooter.
        super(ModEntities.ACID_PROJECTILE, shooter, level);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_7488(class_239 result) {
        super.method_7488(result);

        if (!this.method_37908().field_9236) {
            if (result.method_17783() == class_239.class_240.field_1332) {
                class_2338 hitPos = ((class_3965) result).method_17777();
                class_2338 above = hitPos.method_10084();
                // Uses the position above the hit block when method_22347 accepts it; otherwise
                // falls back to the hit position itself.
                class_2338 placePos = this.method_37908().method_22347(above) ? above : hitPos;

                // The chosen position must still pass method_22347, so if neither position does,
                // no pool is placed.
                if (this.method_37908().method_22347(placePos)) {
                    this.method_37908().method_8652(placePos, ModBlocks.ACID_POOL.method_9564(), 3);
                    this.method_37908().method_39279(placePos, ModBlocks.ACID_POOL, 200);
                }
            }
            // Runs on the server for every hit type, not only for block hits.
            this.method_31472();
        }
    }

    @Override
    protected void method_7454(class_3966 result) {
        super.method_7454(result);

        if (result.method_17782() instanceof class_1309 living) {
            // Damage is attributed to this shot, with its owner cast to class_1309 as the second
            // source entity.
            living.method_5643(this.method_48923().method_48800(this, (class_1309) this.method_24921()), damage);

            if (InfectionTracker.canReceiveInfection(living)) {
                int amount = infectionAmount;
                // Full hazmat set cuts the infection to a fifth
                if (living instanceof class_1657 p && HazmatArmorItem.isWearingFullSet(p)) {
                    // For example, 100 * 0.2f truncates to 20; the int cast rounds down, so an
                    // amount of 4 would become 0.
                    amount = (int) (amount * 0.2f);
                }
                EntityInfectionData data = living.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
                data.addInfection(amount);
                living.setAttached(ModAttachments.ENTITY_INFECTION, data);
            }
        }
    }

    @Override
    protected double method_7490() {
        return 0.06;
    }
}
