/*
 * Draws the acid projectile on the client as a flat, camera-facing textured square instead of a
 * model. method_3936 saves the pose, shrinks it and turns it toward the camera, then writes four
 * tinted vertices through the static vertex helper. It restores the pose before handing off to the
 * base renderer, and method_3931 reports the same texture the quad samples.
 */
package com.solrovan.renderer.entity;

import com.solrovan.SolroVan;
import com.solrovan.entity.projectile.AcidProjectile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_765;
import net.minecraft.class_897;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class AcidProjectileRenderer extends class_897<AcidProjectile> {
    /**
     * Shared by the quad's render type and method_3931, so both always point at one texture.
     */
    private static final class_2960 TEXTURE = class_2960.method_60655(SolroVan.MOD_ID, "textures/entity/acid_projectile.png");

    public AcidProjectileRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_3936(AcidProjectile entity, float entityYaw, float partialTick,
                       class_4587 poseStack, class_4597 buffer, int packedLight) {
        poseStack.method_22903();

        float scale = 0.5f;
        // With corners at plus or minus 0.5 the quad is one unit wide, so a scale of 0.5 draws it
        // half a block across.
        poseStack.method_22905(scale, scale, scale);

        // Billboard the projectile to face the camera
        poseStack.method_22907(this.field_4676.method_24197());

        class_4587.class_4665 entry = poseStack.method_23760();
        Matrix4f matrix4f = entry.method_23761();

        // The render type is built from the texture on every call.
        class_4588 consumer = buffer.getBuffer(class_1921.method_42600(TEXTURE));

        // Draw a simple quad
        vertex(consumer, entry, matrix4f, -0.5f, -0.5f, 0, 1);
        // The corners run counter-clockwise from bottom-left. v is 1 at the bottom edge and 0 at
        // the top, so the texture stands upright on the quad.
        vertex(consumer, entry, matrix4f, 0.5f, -0.5f, 1, 1);
        vertex(consumer, entry, matrix4f, 0.5f, 0.5f, 1, 0);
        vertex(consumer, entry, matrix4f, -0.5f, 0.5f, 0, 0);

        // The pose is popped before the super call, so the base renderer sees the caller's
        // unscaled, unrotated stack.
        poseStack.method_22909();
        super.method_3936(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    private static void vertex(class_4588 consumer, class_4587.class_4665 entry,
                                Matrix4f matrix4f, float x, float y, float u, float v) {
        // Every vertex gets the same RGBA tint, with alpha 200, the default overlay, a normal of
        // (0,1,0) and the constant class_765.field_32767 as its light. The world light packedLight
        // is never used here.
        consumer.method_22918(matrix4f, x, y, 0)
                .method_1336(100, 255, 50, 200)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(class_765.field_32767)
                .method_60831(entry, 0, 1, 0);
    }

    /**
     * Must match TEXTURE, which the quad already binds itself.
     */
    @Override
    public class_2960 method_3931(AcidProjectile entity) {
        return TEXTURE;
    }
}
