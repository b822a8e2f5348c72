/*
 * Defines an infected class_1548 on the ParasiteAlly side that, unlike the other infected classes
 * here, keeps its superclass goals and adds to them. On death, and only on the server, it releases
 * a spore cloud carrying two effects. It also adds 200 infection directly to each non-ParasiteAlly
 * class_1309 in a box 5.0 around its block position that InfectionTracker accepts. There is no
 * melee infection override, so this death burst is its only infection source here. Animation
 * follows the same two-controller pattern as the other infected types.
 */
package com.solrovan.entity.infected;

import com.solrovan.ai.AvoidWardGoal;
import com.solrovan.ai.InfectedTargetGoal;
import com.solrovan.entity.base.ParasiteAlly;
import com.solrovan.infection.EntityInfectionData;
import com.solrovan.infection.InfectionTracker;
import com.solrovan.registry.ModAttachments;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1295;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1399;
import net.minecraft.class_1548;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class InfectedCreeper extends class_1548 implements GeoEntity, ParasiteAlly {

    /**
     * One animation cache per instance, returned by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("animation.infected_creeper.idle");
    protected static final RawAnimation WALK_ANIM = RawAnimation.begin().thenLoop("animation.infected_creeper.walk");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("animation.infected_creeper.attack");

    public InfectedCreeper(class_1299<? extends InfectedCreeper> type, class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        // Only the field_23716 value is changed; every other attribute keeps whatever method_26908
        // provides.
        return class_1548.method_26908()
                .method_26868(class_5134.field_23716, 25.0);
    }

    @Override
    protected void method_5959() {
        // Calls super first so the inherited goals stay, then adds AvoidWardGoal at priority 0 on
        // field_6201.
        super.method_5959();
        this.field_6201.method_6277(0, new AvoidWardGoal(this));
        // Runs after super and before the two goals below are added, so its accept-all predicate
        // only sees what was already in field_6185.
        this.field_6185.method_35113(g -> true);
        this.field_6185.method_6277(1, new class_1399(this, ParasiteAlly.class));
        this.field_6185.method_6277(2, new InfectedTargetGoal<>(this, class_1309.class, 2, true, false, e -> !(e instanceof ParasiteAlly)));
    }

    @Override
    public boolean method_18395(class_1309 target) {
        // Same ally check as the InfectedTargetGoal predicate, so both paths reject ParasiteAlly
        // targets.
        return !(target instanceof ParasiteAlly) && target.method_33190();
    }

    @Override
    public void method_6078(class_1282 source) {
        // The cloud and the infection are created only when field_9236 is false.
        if (!this.method_37908().field_9236) {
            spawnSporeCloud();
        }
        // The cloud is spawned before super.method_6078 runs.
        super.method_6078(source);
    }

    private void spawnSporeCloud() {
        // The cloud is placed at the creeper's current coordinates from method_23317, method_23318
        // and method_23321.
        class_1295 cloud = new class_1295(this.method_37908(),
                this.method_23317(), this.method_23318(), this.method_23321());
        cloud.method_5603(4.0F);
        cloud.method_5609(-0.5F);
        cloud.method_5595(10);
        cloud.method_5604(200);
        // Computed from the cloud's own getters after the setters above: if method_5599 returned
        // 4.0 and method_5605 returned 200, this would pass -0.02.
        cloud.method_5596(-cloud.method_5599() / cloud.method_5605());
        // Two effects are added, one built with 100 and 1, the other with 60 and 0.
        cloud.method_5610(new class_1293(class_1294.field_5899, 100, 1));
        cloud.method_5610(new class_1293(class_1294.field_5920, 60, 0));
        this.method_37908().method_8649(cloud);

        // The pattern match both checks the level type and supplies method_8390; on any other
        // level type the cloud still spawns, but no infection is added.
        if (this.method_37908() instanceof class_3218 serverLevel) {
            List<class_1309> nearby = serverLevel.method_8390(class_1309.class,
                    new class_238(this.method_24515()).method_1014(5.0),
                    e -> !(e instanceof ParasiteAlly));
            for (class_1309 entity : nearby) {
                // Each entity is checked on its own: those InfectionTracker rejects are skipped
                // without ending the loop, and the rest get 200, more than any single melee hit
                // adds in these classes.
                if (InfectionTracker.canReceiveInfection(entity)) {
                    EntityInfectionData data = entity.getAttachedOrCreate(ModAttachments.ENTITY_INFECTION);
                    data.addInfection(200);
                    entity.setAttached(ModAttachments.ENTITY_INFECTION, data);
                }
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Movement picks the walk loop, otherwise idle, with a 5-tick transition and no STOP.
        controllers.add(new AnimationController<>(this, "locomotion", 5, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(WALK_ANIM);
            }
            return state.setAndContinue(IDLE_ANIM);
        }));

        // The one-shot attack plays while field_6252 is true; otherwise the controller returns
        // STOP.
        controllers.add(new AnimationController<>(this, "attack", 3, state -> {
            if (this.field_6252) {
                return state.setAndContinue(ATTACK_ANIM);
            }
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
}
