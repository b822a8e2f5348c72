// Stand-in for GeckoLib 4 GeoRenderLayer (software.bernie.geckolib.renderer.layer): an extra pass over a rendered model.
package software.bernie.geckolib.renderer.layer;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public abstract class GeoRenderLayer<T extends GeoAnimatable> {
    protected final GeoRenderer<T> renderer;

    public GeoRenderLayer(GeoRenderer<T> renderer) {
        this.renderer = renderer;
    }

    /** Host-only: the pass over the animatable just rendered; says what it drew. */
    public abstract String render(T animatable);
}
