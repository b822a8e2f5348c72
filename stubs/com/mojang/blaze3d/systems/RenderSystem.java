// Stand-in for Minecraft 1.21.1 RenderSystem: the render state the frame reads (fog, blending, projection).
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_5944;
import net.minecraft.class_8251;
import org.joml.Matrix4f;

public final class RenderSystem {
    private static final float[] FOG_COLOR = {0.0f, 0.0f, 0.0f, 1.0f};
    private static float fogStart;
    private static float fogEnd = 1.0f;
    private static boolean blend;
    private static Matrix4f projection = new Matrix4f();

    private RenderSystem() {
    }

    public static float[] getShaderFogColor() {
        return FOG_COLOR;
    }

    public static void setShaderFogColor(float red, float green, float blue) {
        FOG_COLOR[0] = red;
        FOG_COLOR[1] = green;
        FOG_COLOR[2] = blue;
    }

    public static float getShaderFogStart() {
        return fogStart;
    }

    public static void setShaderFogStart(float start) {
        fogStart = start;
    }

    public static float getShaderFogEnd() {
        return fogEnd;
    }

    public static void setShaderFogEnd(float end) {
        fogEnd = end;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /** Host: whether drawing blends by alpha. */
    public static boolean isBlendEnabled() {
        return blend;
    }

    /** The frame is a 2D image: no depth buffer, one blend function, colours as given. */
    public static void defaultBlendFunc() {
    }

    /**
     * The depth, blend-function, shader and shader-colour calls do nothing in this stub, unlike
     * Minecraft, which changes that render state.
     */
    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void depthMask(boolean mask) {
    }

    public static void setProjectionMatrix(Matrix4f matrix, class_8251 sorter) {
        projection = new Matrix4f(matrix);
    }

    /** Host: the projection the draws go through. */
    public static Matrix4f projection() {
        return projection;
    }

    public static void setShader(Supplier<class_5944> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
