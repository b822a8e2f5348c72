// Stand-in for GeckoLib 4 GeoEntity (software.bernie.geckolib.animatable): an animated entity.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;

public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(Object entity) {
        return ((class_1297) entity).field_6012;
    }
}
