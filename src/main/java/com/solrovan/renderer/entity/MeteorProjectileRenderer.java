/*
 * Renders the meteor projectile on the client as a GeckoLib model enlarged sixfold and turned to
 * point along its velocity. method_3936 wraps the base GeckoLib render in a push and pop, so the
 * scale and rotation apply only to this entity. It passes a constant light value instead of the
 * world light. getRenderType builds the same render type from whatever texture GeckoLib supplies.
 */
package com.solrovan.renderer.entity;

import com.solrovan.entity.projectile.MeteorProjectile;
import com.solrovan.model.MeteorProjectileModel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_765;
import net.minecraft.class_7833;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public class MeteorProjectileRenderer extends GeoEntityRenderer<MeteorProjectile> {
    public MeteorProjectileRenderer(class_5617.class_5618 context) {
        super(context, new MeteorProjectileModel());
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    public class_1921 getRenderType(MeteorProjectile animatable, class_2960 texture,
                                     class_4597 bufferSource, float partialTick) {
        // bufferSource and partialTick are ignored, and the render type depends only on the
        // texture.
        return class_1921.method_42600(texture);
    }

    @Override
    public void method_3936(MeteorProjectile entity, float entityYaw, float partialTick,
                       class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        poseStack.method_22903();

        // Render at six times the model size
        poseStack.method_22905(6.0f, 6.0f, 6.0f);

        // Rotate to face movement direction
        class_243 motion = entity.method_18798();
        // Below a squared speed of 0.001, that is a speed under about 0.032, no rotation is
        // applied. Near-zero components would make atan2 produce arbitrary angles.
        if (motion.method_1027() > 0.001) {
            double horizontalDist = Math.sqrt(motion.field_1352 * motion.field_1352 + motion.field_1350 * motion.field_1350);
            float pitch = (float) Math.toDegrees(Math.atan2(-motion.field_1351, horizontalDist));
            // Worked example: motion (0,-1,1) gives horizontalDist 1, pitch = atan2(1,1) = 45
            // degrees and yaw = atan2(0,1) = 0. Yaw is applied first, so the pitch then tilts
            // within the already-turned frame.
            float yaw = (float) Math.toDegrees(Math.atan2(motion.field_1352, motion.field_1350));

            poseStack.method_22907(class_7833.field_40716.rotationDegrees(yaw));
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch));
        }

        // This runs inside the push, so the model inherits the scale and rotation.
        // class_765.field_32767 replaces packedLight, giving the model the same light everywhere.
        super.method_3936(entity, entityYaw, partialTick, poseStack, bufferSource, class_765.field_32767);

        // This pop must pair with the push at the top, or the next entity would inherit the
        // sixfold scale.
        poseStack.method_22909();
    }
}
