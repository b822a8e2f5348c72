// Stand-in for GeckoLib 4 GeoEntity (software.bernie.geckolib.animatable): an animated entity.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
