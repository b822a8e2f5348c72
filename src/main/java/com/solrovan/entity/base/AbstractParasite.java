/*
 * Shared base for parasite mobs. It provides a synced climbing flag with a climbing navigator for
 * subclasses that opt in, plus removal rules, warding-torch avoidance and a timed noise
 * investigation. It also adds infection on melee hits, fire damage modifiers, tiered sample drops,
 * kill reporting to PlayerStrategyTracker and one-time config scaling of health and damage. Each
 * server tick refreshes the ward flag every 10 ticks, clears the target while warded, runs the
 * superclass tick, counts down the distraction, syncs climbing from collision and steers away from
 * the nearest torch. noiseDistractionTicks is shared by investigatePosition, method_5980,
 * method_5643 and the tick. Subclasses supply tier and infection amount.
 */
package com.solrovan.entity.base;

import com.solrovan.ai.evolution.AdaptiveBehavior;
import com.solrovan.ai.evolution.PlayerStrategyTracker;
import com.solrovan.ai.swarm.SwarmRole;
import com.solrovan.block.WardingTorchBlock;
import com.solrovan.config.ParasitesConfig;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.item.HazmatArmorItem;
import com.solrovan.item.WardingTorchItem;
import com.solrovan.registry.ModAttachments;
import com.solrovan.registry.ModItems;

import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1408;
import net.minecraft.class_1410;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Base class for all parasite entities.
 */
public abstract class AbstractParasite extends class_1588 implements GeoEntity, ParasiteAlly {

    /**
     * One GeckoLib animation cache per entity, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Tracked byte of flag bits, synced to clients, registered against this class so every
     * subclass shares the slot; only bit 0 (climbing) is used, through isClimbing and setClimbing.
     */
    private static final class_2940<Byte> DATA_CLIMBING =
        class_2945.method_12791(AbstractParasite.class, class_2943.field_13319);

    // --- Evolution state ---
    protected int evolutionPoints = 0;
    /**
     * Swarm role, swarm id and evolution points are plain storage behind the evolution API at the
     * bottom; nothing in this class acts on them.
     */
    protected SwarmRole swarmRole = SwarmRole.NONE;
    protected UUID swarmId = null;
    /**
     * Exposed only through getNoiseSensitivity; this class never changes it from 40.
     */
    protected int noiseSensitivity = 40; // How loud before notice (lower = more sensitive)
    /**
     * Guards applyDifficultyScaling so the multipliers hit the base values at most once per
     * entity, even across save and reload; without it a base health of 20 with multiplier 1.5
     * would become 30, then 45 after the next load.
     */
    private boolean difficultyScalingApplied = false;

    protected AbstractParasite(class_1299<? extends AbstractParasite> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Climbing starts cleared (0), so isClimbing is false until the server tick sets it.
        builder.method_56912(DATA_CLIMBING, (byte) 0);
    }

    /**
     * Subclasses return true to get the class_1410 navigator from method_5965 and the synced-flag
     * branch of method_6101.
     */
    public boolean canClimbWalls() {
        return false;
    }

    @Override
    protected class_1408 method_5965(class_1937 level) {
        // Climbers get a class_1410 navigator; all others keep the superclass one.
        if (canClimbWalls()) {
            return new class_1410(this, level);
        }
        return super.method_5965(level);
    }

    @Override
    public boolean method_6101() {
        // A climber answers from the synced flag, so server and client agree; otherwise the
        // superclass decides.
        if (canClimbWalls() && isClimbing()) {
            return true;
        }
        return super.method_6101();
    }

    public boolean isClimbing() {
        // Tests bit 0 of the synced byte; other bits are ignored.
        return (this.field_6011.method_12789(DATA_CLIMBING) & 1) != 0;
    }

    public void setClimbing(boolean climbing) {
        // Read-modify-write keeps other bits intact: flags 0 with climbing true becomes 1, and
        // clearing masks with ~1 back to 0.
        byte flags = this.field_6011.method_12789(DATA_CLIMBING);
        if (climbing) {
            flags |= 1;
        } else {
            flags &= ~1;
        }
        this.field_6011.method_12778(DATA_CLIMBING, flags);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * Removal rule: on field_5801 difficulty the entity is removed at once. Otherwise it stays
     * while method_5947 is true. Failing that, it is removed when no player is found or the
     * nearest one is more than 192 blocks away.
     */
    @Override
    public void method_5982() {
        if (this.method_37908().method_8407() == class_1267.field_5801) {
            this.method_31472();
            return;
        }
        if (this.method_5947()) {
            return;
        }
        // A range of -1.0 asks for the nearest player at any distance, so the check below does the
        // filtering.
        class_1657 target = this.method_37908().method_18460(this, -1.0);
        if (target != null) {
            double distSq = target.method_5858(this);
            // Squared distances avoid a square root: 192 * 192 = 36864, so a player 193 blocks
            // away (37249) means removal.
            if (distSq > 192 * 192) {
                this.method_31472();
            }
        } else {
            this.method_31472();
        }
    }

    // --- Warding torch avoidance ---
    private boolean inWardedArea = false;

    /**
     * While a noise distraction is active, new combat targets are ignored.
     * Taking damage ends the distraction (see method_5643).
     */
    @Override
    public void method_5980(@Nullable class_1309 target) {
        // Only non-null targets are refused; clearing with null still goes through. The ward and
        // noise code call super.method_5980 directly so their clearing bypasses this override.
        if (target != null && noiseDistractionTicks > 0) {
            // Still investigating a noise; keep following it instead of a combat target
            return;
        }
        super.method_5980(target);
    }

    /**
     * Only the server updates the field, so on the client it stays false.
     */
    public boolean isInWardedArea() {
        return inWardedArea;
    }

    @Override
    public void method_5773() {
        // Apply config-based health/damage scaling once, server-side
        if (!this.method_37908().field_9236 && !difficultyScalingApplied) {
            // The flag is set before scaling and saved in NBT, so a reloaded entity does not
            // multiply its already scaled base values again.
            difficultyScalingApplied = true;
            applyDifficultyScaling();
        }

        // Check ward state periodically (not every tick — perf)
        if (!this.method_37908().field_9236 && this.field_6012 % 10 == 0) {
            // Refreshed only when the age counter is a multiple of 10, so the flag can lag up to 9
            // ticks behind the entity's position.
            inWardedArea = WardingTorchItem.isInWardedArea(this.method_37908(), this.method_24515());
        }
        // Inside a warded area the current target is cleared every tick.
        if (inWardedArea) {
            // Cleared before the superclass tick runs, so a target acquired while warded does not
            // survive into this tick's update.
            super.method_5980(null);
        }

        super.method_5773();

        // Investigation tick-down
        if (noiseDistractionTicks > 0) {
            // Counts down from the 100 set by investigatePosition; while it is above zero
            // method_5980 refuses new targets.
            noiseDistractionTicks--;
        }

        if (!this.method_37908().field_9236 && canClimbWalls()) {
            // Copies field_5976 into the synced flag each server tick; clients read it back in
            // method_6101.
            this.setClimbing(this.field_5976);
        }

        // Flee directly away from the nearest warding torch.
        if (!this.method_37908().field_9236 && inWardedArea && this.field_6012 % 10 == 0) {
            // Runs on the same 10-tick cadence as the ward refresh, reusing its cached result.
            class_2338 nearestTorch = findNearestWardingTorch();
            if (nearestTorch != null) {
                // Unit vector from the torch's block center to the parasite; the move target lies
                // 8 times its horizontal part away at speed 1.4, keeping the current Y. For a
                // torch due west at equal height, away is (1,0,0) and the parasite heads 8 blocks
                // east. A vertical offset shortens the horizontal step.
                class_243 away = this.method_19538()
                    .method_1020(class_243.method_24953(nearestTorch))
                    .method_1029();
                this.method_5942().method_6337(
                    this.method_23317() + away.field_1352 * 8,
                    this.method_23318(),
                    this.method_23321() + away.field_1350 * 8,
                    1.4
                );
            }
        }
    }

    /**
     * Finds the nearest warding torch within a small search area.
     * Used for directional ward avoidance.
     */
    private class_2338 findNearestWardingTorch() {
        // Search in a small cube around parasite for ward emitters
        int r = (int) WardingTorchItem.WARD_RADIUS;
        // Scans a cube of (2r+1)^3 block states around the foot block, r being WARD_RADIUS
        // truncated to int; a radius of 8 would mean 17^3 = 4913 lookups.
        class_2338 center = this.method_24515();
        class_2338 nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for (int dx = -r; dx <= r; dx++)
            for (int dy = -r; dy <= r; dy++)
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 pos = center.method_10069(dx, dy, dz);
                    if (this.method_37908().method_8320(pos).method_26204() instanceof WardingTorchBlock) {
                        // Squared block distance; the strict < keeps the first torch found at a
                        // tied distance, in dx, dy, dz loop order.
                        double dist = pos.method_10262(center);
                        if (dist < nearestDist) {
                            nearestDist = dist;
                            nearest = pos;
                        }
                    }
                }
        // Null when no WardingTorchBlock lies in the cube; the caller then skips the flee step.
        return nearest;
    }

    @Override
    public boolean method_6121(class_1297 target) {
        // Infection follows only a hit the superclass reports as landed, and only on living
        // targets InfectionTracker accepts.
        boolean hit = super.method_6121(target);
        if (hit && target instanceof class_1309 living) {
            if (InfectionTracker.canReceiveInfection(living)) {
                // The amount is scaled by the config multiplier and truncated: 40 with multiplier
                // 1.5 gives 60, and a full hazmat set cuts that to 12. Truncation can reach 0; for
                // example 4 becomes 0.8, then 0.
                int amount = (int)(this.getInfectionAmount() * ParasitesConfig.difficultyMultiplier);
                // Hazmat armor reduces infection transmission by 80%
                if (living instanceof class_1657 player) {
                    if (HazmatArmorItem.isWearingFullSet(player)) {
                        amount = (int)(amount * 0.2f);
                    }
                }
                // Get-or-create then set back, so the first infecting hit creates the attachment
                // and stores it on the target.
                EntityInfectionData infection = living.getAttachedOrCreate(
                    ModAttachments.ENTITY_INFECTION);
                infection.addInfection(amount);
                living.setAttached(
                    ModAttachments.ENTITY_INFECTION, infection);
            }
        }
        return hit;
    }

    /**
     * Damage matching class_8111.field_42340 is refused first, so it neither ends a distraction
     * nor gets fire modifiers. Any other hit cancels investigation before the fire modifiers are
     * applied.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Immune to this damage type
        if (source.method_49708(class_8111.field_42340)) {
            return false;
        }
        // Attacking the parasite breaks noise investigation immediately
        if (noiseDistractionTicks > 0) {
            // Clears both timer and noise target, so method_5980 accepts new targets again from
            // this hit onward.
            noiseDistractionTicks = 0;
            noiseTarget = null;
        }
        // Fire damage modifiers:
        // - Normally 50% extra fire damage. If the AI has adapted to the player's fire use,
        //   fire damage is reduced instead.
        if (source.method_48789(class_8103.field_42246)) {
            // For example, 4 fire damage becomes 3 when adapted and 6 otherwise.
            if (shouldAdaptToFire()) {
                amount *= 0.75f; // Adapted: 25% less fire damage
            } else {
                amount *= 1.5f; // Normal: 50% extra fire damage
            }
        }
        return super.method_5643(source, amount);
    }

    /**
     * Check if this parasite's AI has adapted to the player's fire usage.
     */
    private boolean shouldAdaptToFire() {
        // Needs the config switch, a server level and a current target that is a player. The
        // answer is per player UUID, so one parasite can take reduced fire damage from one player
        // and extra from another.
        if (!ParasitesConfig.adaptiveAiEnabled) return false;
        if (this.method_37908() instanceof class_3218 serverLevel) {
            class_1309 target = this.method_5968();
            if (target instanceof class_1657 player) {
                return AdaptiveBehavior.shouldResistFire(
                    serverLevel, player.method_5667());
            }
        }
        return false;
    }

    /** Returns the parasite tier (1, 2, or 3) for loot drop purposes. */
    protected abstract int getParasiteTier();

    // --- Loot drops: parasite samples on death ---
    @Override
    protected void method_6099(class_3218 level, class_1282 source, boolean recentlyHit) {
        // Superclass drops come first. method_43048(2) yields 0 or 1, so tiers 1 and 2 drop 1-2
        // samples, while tier 3 rolls again with method_43048(3) for 1-3.
        super.method_6099(level, source, recentlyHit);

        int tier = this.getParasiteTier();
        int baseCount = 1 + level.field_9229.method_43048(2); // 1-2 samples

        // Drop parasite sample matching tier
        class_1799 sample = switch (tier) {
            case 1 -> new class_1799(
                ModItems.PARASITE_SAMPLE_T1, baseCount);
            case 2 -> new class_1799(
                ModItems.PARASITE_SAMPLE_T2, baseCount);
            case 3 -> new class_1799(
                ModItems.PARASITE_SAMPLE_T3, 1 + level.field_9229.method_43048(3));
            // Any tier outside 1-3 yields the empty stack, which the next line skips.
            default -> class_1799.field_8037;
        };
        // Tiers 2 and up also get a 50% chance (method_43057 below 0.5) of 1-2 carapace plates on
        // top of the samples.
        if (!sample.method_7960()) this.method_5775(sample);

        // Chance for carapace plates
        if (tier >= 2 && level.field_9229.method_43057() < 0.5F) {
            this.method_5775(new class_1799(
                ModItems.CARAPACE_PLATE,
                1 + level.field_9229.method_43048(2)));
        }
    }

    // --- Player strategy tracking on death ---
    @Override
    public void method_6078(class_1282 source) {
        // Only kills whose attacker is a player are recorded, and only on the server; the
        // encounter stores the player's Y truncated to int.
        super.method_6078(source);
        if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverLevel) {
            class_1297 killer = source.method_5529();
            if (killer instanceof class_1657 player) {
                PlayerStrategyTracker.recordEncounter(serverLevel, player.method_5667(), (int) player.method_23318());
                // Classifies by the main-hand item: class_1753 or class_1764 counts as a bow kill,
                // class_1829 as a sword kill, anything else as neither. Fire-tagged sources are
                // recorded separately, so one kill can count as both bow and fire.
                var weapon = player.method_6047();
                if (weapon.method_7909() instanceof class_1753
                    || weapon.method_7909() instanceof class_1764) {
                    PlayerStrategyTracker.recordBowKill(serverLevel, player.method_5667());
                } else if (weapon.method_7909() instanceof class_1829) {
                    PlayerStrategyTracker.recordSwordKill(serverLevel, player.method_5667());
                }
                if (source.method_48789(class_8103.field_42246)) {
                    PlayerStrategyTracker.recordFireKill(serverLevel, player.method_5667());
                }
            }
        }
    }

    /**
     * Base infection per landed hit, before the config multiplier and hazmat reduction in
     * method_6121.
     */
    protected abstract int getInfectionAmount();

    // --- Investigation system ---
    private class_2338 noiseTarget = null;
    /**
     * World time when the noise target was set; getNoiseTarget compares against it.
     */
    private long noiseTargetTime = 0;

    /**
     * Ticks remaining during which new combat targets are ignored while
     * the parasite walks to a noise position.
     */
    private int noiseDistractionTicks = 0;

    /**
     * Records the position and time, starts 100 ticks in which new targets are refused, and drops
     * the current target through the superclass setter. It then paths to the block's horizontal
     * center at speed 1.0. A second call restarts both timers.
     */
    public void investigatePosition(class_2338 pos) {
        this.noiseTarget = pos;
        this.noiseTargetTime = this.method_37908().method_8510();
        this.noiseDistractionTicks = 100; // 5 seconds of distraction

        // Clear current target to allow movement to noise position
        super.method_5980(null);

        this.method_5942().method_6337(
            pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.0
        );
    }

    /**
     * Expires lazily on read: set at time 1000, the target is still returned at 1600 and becomes
     * null at 1601. The 100-tick distraction ends well before this.
     */
    public class_2338 getNoiseTarget() {
        // Expire after 30 seconds
        if (noiseTarget != null && this.method_37908().method_8510() - noiseTargetTime > 600) {
            noiseTarget = null;
        }
        return noiseTarget;
    }

    /**
     * Leaves noiseDistractionTicks running, so new targets stay refused until it reaches zero.
     */
    public void clearNoiseTarget() {
        noiseTarget = null;
    }

    // --- Difficulty scaling ---
    // The scaled base values are saved with the attributes, so the flag is saved too
    @Override
    public void method_5652(class_2487 nbt) {
        // Only the scaling flag is added; noise, swarm and evolution fields are not written, so
        // they reset on reload.
        super.method_5652(nbt);
        nbt.method_10556("DifficultyScalingApplied", difficultyScalingApplied);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing key reads as false, so an entity saved without it is scaled once after
        // loading.
        difficultyScalingApplied = nbt.method_10577("DifficultyScalingApplied");
    }

    /**
     * Multiplies the base max health and attack damage by the config values, skipping a multiplier
     * of exactly 1 and any attribute the entity lacks. Health is refilled to the new maximum, so
     * base 40 with multiplier 1.5 starts at 60 health.
     */
    private void applyDifficultyScaling() {
        float healthMult = ParasitesConfig.entityHealthMultiplier;
        float damageMult = ParasitesConfig.entityDamageMultiplier;

        if (healthMult != 1.0f) {
            class_1324 healthAttr = this.method_5996(class_5134.field_23716);
            if (healthAttr != null) {
                double baseHealth = healthAttr.method_6201();
                healthAttr.method_6192(baseHealth * healthMult);
                this.method_6033(this.method_6063());
            }
        }

        if (damageMult != 1.0f) {
            class_1324 damageAttr = this.method_5996(class_5134.field_23721);
            if (damageAttr != null) {
                damageAttr.method_6192(damageAttr.method_6201() * damageMult);
            }
        }
    }

    // --- Evolution API ---
    public SwarmRole getSwarmRole() { return swarmRole; }
    public void setSwarmRole(SwarmRole role) { this.swarmRole = role; }
    public UUID getSwarmId() { return swarmId; }
    public void setSwarmId(UUID id) { this.swarmId = id; }
    public int getNoiseSensitivity() { return noiseSensitivity; }
    public int getEvolutionPoints() { return evolutionPoints; }
    /**
     * No bounds; negative points lower the total.
     */
    public void addEvolutionPoints(int points) { this.evolutionPoints += points; }
}
