// Stand-in for GeckoLib 4 AutoGlowingGeoLayer: draws the texture's "_glowmask" version fullbright, when there is one.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_2960;
import net.minecraft.class_898;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class AutoGlowingGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    /**
     * Returns a text report of the glowmask lookup and draws nothing, whereas GeckoLib's layer
     * renders the model with the glowmask texture and returns nothing.
     */
    @Override
    public String render(T animatable) {
        class_2960 texture = renderer.getGeoModel().getTextureResource(animatable);
        String glow = class_898.texture(class_2960.method_60655(texture.method_12836(), texture.method_12832().replace(".png", "_glowmask.png")));
        return glow.endsWith("MISSING") ? "glowmask none" : "glow" + glow;
    }
}
