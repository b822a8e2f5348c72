/*
 * A meteor that flies on the server from a recorded start point to a target block along a
 * quadratic ease-in lasting 600 ticks, then triggers MeteorEvent.executeImpact once. The target
 * block is held in three synced integers. The start point, elapsed ticks and impacted flag are
 * saved and restored through the tag methods. initFlight must run after the meteor is placed;
 * otherwise the start stays at 0,0,0 or at the values from a loaded tag. Each tick also spawns
 * particles on fixed cadences and sends flyby and impact sounds directly to each player within 512
 * blocks. method_31472 is called 60 ticks after impact, and in any case after 800 ticks.
 */
package com.solrovan.entity.projectile;

import com.solrovan.event.MeteorEvent;
import com.solrovan.registry.ModEntities;
import com.solrovan.registry.ModParticles;
import com.solrovan.registry.ModSounds;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2767;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_6880;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MeteorProjectile extends class_1297 implements GeoEntity {

    /**
     * Target block coordinates, synced as integers. Each defaults to 0 until the second
     * constructor or a loaded tag sets it.
     */
    private static final class_2940<Integer> TARGET_X = class_2945.method_12791(MeteorProjectile.class, class_2943.field_13327);
    private static final class_2940<Integer> TARGET_Y = class_2945.method_12791(MeteorProjectile.class, class_2943.field_13327);
    private static final class_2940<Integer> TARGET_Z = class_2945.method_12791(MeteorProjectile.class, class_2943.field_13327);

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Launch point that every tick interpolates from. It is set by initFlight or restored from the
     * tag.
     */
    private double startX;
    private double startY;
    private double startZ;

    private int flightTicks = 0;
    /**
     * Flight length: 600 ticks, or 30 seconds at 20 ticks per second. It is never saved or
     * changed, so it is always 600.
     */
    private int totalFlightTicks = 600;
    /**
     * Set once when progress reaches 1, so the impact runs a single time. It is saved so that a
     * reloaded meteor does not strike again.
     */
    private boolean impacted = false;

    public MeteorProjectile(class_1299<?> type, class_1937 level) {
        super(type, level);
        this.field_5960 = true;
    }

    /**
     * Sets only the target. Callers still have to position the entity and then call initFlight.
     */
    public MeteorProjectile(class_1937 level, class_2338 target) {
        this(ModEntities.METEOR_PROJECTILE, level);
        this.field_6011.method_12778(TARGET_X, target.method_10263());
        this.field_6011.method_12778(TARGET_Y, target.method_10264());
        this.field_6011.method_12778(TARGET_Z, target.method_10260());
    }

    /**
     * Must run after the meteor is placed at its launch point and before it ticks, because every
     * tick measures from these values.
     */
    public void initFlight() {
        this.startX = this.method_23317();
        this.startY = this.method_23318();
        this.startZ = this.method_23321();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(TARGET_X, 0);
        builder.method_56912(TARGET_Y, 0);
        builder.method_56912(TARGET_Z, 0);
    }

    @Override
    protected void method_5749(class_2487 tag) {
        // Reads back the same keys that method_5652 writes.
        this.field_6011.method_12778(TARGET_X, tag.method_10550("TargetX"));
        this.field_6011.method_12778(TARGET_Y, tag.method_10550("TargetY"));
        this.field_6011.method_12778(TARGET_Z, tag.method_10550("TargetZ"));
        this.startX = tag.method_10574("StartX");
        this.startY = tag.method_10574("StartY");
        this.startZ = tag.method_10574("StartZ");
        this.flightTicks = tag.method_10550("FlightTicks");
        this.impacted = tag.method_10577("Impacted");
    }

    @Override
    protected void method_5652(class_2487 tag) {
        tag.method_10569("TargetX", this.field_6011.method_12789(TARGET_X));
        tag.method_10569("TargetY", this.field_6011.method_12789(TARGET_Y));
        tag.method_10569("TargetZ", this.field_6011.method_12789(TARGET_Z));
        tag.method_10549("StartX", this.startX);
        tag.method_10549("StartY", this.startY);
        tag.method_10549("StartZ", this.startZ);
        tag.method_10569("FlightTicks", this.flightTicks);
        tag.method_10556("Impacted", this.impacted);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // All flight, particle, sound and impact logic below runs on the server only.
        if (this.method_37908().field_9236) return;

        this.flightTicks++;

        // Quadratic ease-in from the start point toward the target
        float progress = Math.min(1.0f, flightTicks / (float) totalFlightTicks);
        // For example, at tick 300 progress is 0.5 and eased progress is 0.25, so at half time the
        // meteor is a quarter of the way there. Progress stays at 1 from tick 600 on.
        float easedProgress = progress * progress;

        // Adds 0.5 to X and Z to aim at the centre of the block; Y stays at the block's base.
        double targetX = this.field_6011.method_12789(TARGET_X) + 0.5;
        double targetY = this.field_6011.method_12789(TARGET_Y);
        double targetZ = this.field_6011.method_12789(TARGET_Z) + 0.5;

        double x = this.startX + (targetX - this.startX) * easedProgress;
        double y = this.startY + (targetY - this.startY) * easedProgress;
        double z = this.startZ + (targetZ - this.startZ) * easedProgress;

        // Position is set directly from the formula each tick, not integrated from velocity.
        this.method_5814(x, y, z);

        // Velocity is the whole start-to-target offset scaled by eased progress times 0.1. For
        // example, at progress 0.5 it is 2.5% of the offset per tick, so it grows as the meteor
        // nears the target.
        double speedFactor = easedProgress * 0.1;
        this.method_18800(
                (targetX - this.startX) * speedFactor,
                (targetY - this.startY) * speedFactor,
                (targetZ - this.startZ) * speedFactor
        );

        // Fire and trail particles appear every 2nd tick, class_2398.field_11240 particles every
        // 3rd tick, and the flyby sound every 70th tick.
        if (flightTicks % 2 == 0 && this.method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(ModParticles.METEOR_FIRE, x, y, z, 5, 0.5, 0.5, 0.5, 0.1);
            serverLevel.method_14199(ModParticles.METEOR_TRAIL, x, y + 1, z, 3, 0.3, 0.3, 0.3, 0.02);
        }

        if (flightTicks % 3 == 0 && this.method_37908() instanceof class_3218 particleLevel) {
            particleLevel.method_14199(class_2398.field_11240, x, y, z, 3, 0.8, 0.8, 0.8, 0.05);
        }

        if (flightTicks % 70 == 0 && this.method_37908() instanceof class_3218 soundLevel) {
            // Pitch rises linearly from 0.5 at launch to 1.0 on arrival.
            float ambientPitch = 0.5f + progress * 0.5f;

            for (class_3222 player : soundLevel.method_18456()) {
                double dx = this.method_23317() - player.method_23317();
                double dy = this.method_23318() - player.method_23318();
                double dz = this.method_23321() - player.method_23321();
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

                if (dist < 512) {
                    // Play the sound at most 8 blocks from the player, in the meteor's direction
                    double clampDist = Math.min(dist, 8.0);
                    // Shrinks the player-to-meteor vector to at most 8 blocks. For example, at a
                    // distance of 100 the scale is 0.08, which places the sound 8 blocks out along
                    // that line; nearer than 8 blocks it sits at the meteor. The 0.001 floor
                    // avoids dividing by zero.
                    double scale = clampDist / Math.max(dist, 0.001);
                    double sx = player.method_23317() + dx * scale;
                    double sy = player.method_23318() + dy * scale;
                    double sz = player.method_23321() + dz * scale;

                    double horizDist = Math.sqrt(
                            (player.method_23317() - targetX) * (player.method_23317() - targetX) +
                            (player.method_23321() - targetZ) * (player.method_23321() - targetZ)
                    );

                    // Loudness falls with the player's horizontal distance from the target, not
                    // from the meteor: the factor is 1 at the target and 0 at 300 blocks or more,
                    // then squared, with the volume floored at 0.5. For example, at 150 blocks and
                    // progress 0.5 the factor is 0.25 and the volume is max(0.5, 3 × 0.25) = 0.75.
                    float distFactor = 1.0f - (float) Math.min(1.0, horizDist / 300.0);
                    distFactor = distFactor * distFactor;
                    float volume = Math.max(0.5f, (2.0f + progress * 2.0f) * distFactor);

                    sendSoundToPlayer(player, ModSounds.METEOR_FLYBY, class_3419.field_15256,
                            sx, sy, sz, volume, ambientPitch);
                }
            }
        }

        // The impacted flag keeps this block to one run, even though progress stays at 1 on later
        // ticks.
        if (progress >= 1.0f && !impacted) {
            this.impacted = true;
            class_2338 impactPos = new class_2338(
                    this.field_6011.method_12789(TARGET_X),
                    this.field_6011.method_12789(TARGET_Y),
                    this.field_6011.method_12789(TARGET_Z)
            );
            // Passes the exact target block, without the 0.5 centre offset used for flight.
            MeteorEvent.executeImpact((class_3218) this.method_37908(), impactPos);

            if (this.method_37908() instanceof class_3218 impactSoundLevel) {
                for (class_3222 player : impactSoundLevel.method_18456()) {
                    double dx = impactPos.method_10263() + 0.5 - player.method_23317();
                    double dy = impactPos.method_10264() - player.method_23318();
                    double dz = impactPos.method_10260() + 0.5 - player.method_23321();
                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

                    if (dist < 512) {
                        // The impact sound is placed at most 10 blocks from the player. Its
                        // loudness falls with full 3D distance over 512 blocks: for example, at
                        // 256 blocks the factor is 0.25 and the volume is max(0.5, 4 × 0.25) =
                        // 1.0.
                        double clampDist = Math.min(dist, 10.0);
                        double scale = clampDist / Math.max(dist, 0.001);
                        double sx = player.method_23317() + dx * scale;
                        double sy = player.method_23318() + dy * scale;
                        double sz = player.method_23321() + dz * scale;
                        float distFactor = 1.0f - (float) (dist / 512.0);
                        distFactor = distFactor * distFactor;
                        float impactVolume = Math.max(0.5f, 4.0f * distFactor);

                        sendSoundToPlayer(player, ModSounds.METEOR_IMPACT, class_3419.field_15256,
                                sx, sy, sz, impactVolume, 1.0f);
                    }
                }
            }

            class_3218 impactLevel = (class_3218) this.method_37908();
            // Impact burst: 100 fire particles spread 5, 3, 5 around a point two blocks above the
            // target, plus 5 class_2398.field_11221 particles.
            impactLevel.method_14199(ModParticles.METEOR_FIRE, impactPos.method_10263(), impactPos.method_10264() + 2, impactPos.method_10260(), 100, 5, 3, 5, 0.5);
            impactLevel.method_14199(class_2398.field_11221, impactPos.method_10263(), impactPos.method_10264() + 1, impactPos.method_10260(), 5, 3, 1, 3, 0);
        }

        // After impact the meteor lingers until tick 661. The next check calls method_31472 for
        // any meteor past tick 800, whether or not it has impacted.
        if (impacted && this.flightTicks > this.totalFlightTicks + 60) {
            this.method_31472();
        }

        if (this.flightTicks > this.totalFlightTicks + 200) {
            this.method_31472();
        }
    }

    @Override
    public boolean method_5740() {
        return true;
    }

    @Override
    public boolean method_5640(double distance) {
        // Accepts any value below 256 * 256 * 4 = 262144.
        return distance < 256 * 256 * 4;
    }

    /**
     * Lets other code check whether the impact has already run.
     */
    public boolean hasImpacted() {
        return this.impacted;
    }

    /**
     * Builds a class_2767 from the sound and position and sends it through this one player's
     * field_13987, so each player gets their own placement. A fresh random long from the world is
     * passed as the last argument.
     */
    private void sendSoundToPlayer(class_3222 player, class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {
        player.field_13987.method_14364(new class_2767(
                class_6880.method_40223(sound),
                category, x, y, z, volume, pitch,
                this.method_37908().field_9229.method_43055()
        ));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with zero transition ticks that loops the fly clip in every state. A new
        // RawAnimation is built on each call.
        controllers.add(new AnimationController<>(this, "flight", 0, state -> {
            state.getController().setAnimation(RawAnimation.begin().thenLoop("animation.solrovan.meteor.fly"));
            return PlayState.CONTINUE;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
