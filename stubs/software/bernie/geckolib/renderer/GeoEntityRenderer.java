// Stand-in for GeckoLib 4 GeoEntityRenderer (software.bernie.geckolib.renderer): renders a GeoEntity with its GeoModel.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    @Override
    public class_2960 method_3931(T animatable) {
        return model.getTextureResource(animatable);
    }

    /**
     * render: the model for the entity's instance, in the render type the renderer picks for its texture; it is
     * moving at 0.015 blocks a tick or more (as GeckoLib).
     */
    @Override
    public void method_3936(T entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource,
                            int packedLight) {
        class_243 velocity = entity.method_18798();
        float speed = (float) (Math.abs(velocity.field_1352) + Math.abs(velocity.field_1350)) / 2;
        StringBuilder b = new StringBuilder(model.render(entity, entity.method_5628(),
                new AnimationState<>(entity, 0, speed, partialTick, speed >= 0.015f)));
        b.append(", layer ").append(getRenderType(entity, method_3931(entity), bufferSource, partialTick));
        for (GeoRenderLayer<T> layer : renderLayers) b.append(", ").append(layer.render(entity));
        // Nothing is drawn in this stub; the frame is only noted as text, whereas GeckoLib's
        // renderer draws the model's bones and then each layer into the buffer.
        field_4676.note(b.toString());
    }
}
