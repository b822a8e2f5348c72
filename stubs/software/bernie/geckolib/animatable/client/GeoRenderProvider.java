// Stand-in for GeckoLib 4 GeoRenderProvider (software.bernie.geckolib.animatable.client).
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_572;

public interface GeoRenderProvider {
    /** The armor model to draw the stack with in that slot; null: the vanilla one. */
    default <T extends class_1309> class_572<?> getGeoArmorRenderer(T livingEntity, class_1799 itemStack,
                                                                     class_1304 equipmentSlot, class_572<T> original) {
        return null;
    }
}
