// Stand-in for Minecraft 1.21.1 EntityRenderDispatcher (class_898). Placeholder by c1 (C12); c2's file replaces it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_898 {
    public final List<String> rendered = new ArrayList<>();

    /** render */
    public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
                                                  class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
