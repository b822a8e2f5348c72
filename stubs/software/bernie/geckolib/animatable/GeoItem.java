// Stand-in for GeckoLib 4 GeoItem (software.bernie.geckolib.animatable): an animated item (one animatable for all stacks).
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {
    /** The client hands over its renderer provider here; nothing on a server. */
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }
}
