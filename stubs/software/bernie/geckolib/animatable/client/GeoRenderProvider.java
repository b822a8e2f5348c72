// Stand-in for GeckoLib 4 GeoRenderProvider (software.bernie.geckolib.animatable.client).
// The client-side renderer getters (getGeoArmorRenderer, ...) come with the client stand-ins.
package software.bernie.geckolib.animatable.client;

public interface GeoRenderProvider {
}
