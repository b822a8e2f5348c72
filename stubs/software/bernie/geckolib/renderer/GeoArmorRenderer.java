// Stand-in for GeckoLib 4 GeoArmorRenderer (software.bernie.geckolib.renderer): the armor model of a GeoItem.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_572;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends class_1792 & GeoItem> extends class_572 implements GeoRenderer<T> {
    protected final GeoModel<T> model;

    public GeoArmorRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    /** Host-only: draws the stack worn in that slot (GeckoLib's prepForRender + render); says what it found. */
    @SuppressWarnings("unchecked")
    public String render(class_1309 entity, class_1799 stack, class_1304 slot) {
        T item = (T) stack.method_7909();
        // Partial tick is fixed at 0 here; GeckoLib passes the frame's.
        return model.render(item, entity.method_5628() * 8L + slot.ordinal(), new AnimationState<>(item, 0, 0, 0, false));
    }
}
