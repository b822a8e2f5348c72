// Stand-in for Minecraft 1.21.1 EntityRenderer (class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected final class_898 field_4676;

    protected class_897(class_5617.class_5618 context) {
        this.field_4676 = context.method_32166();
    }

    public abstract class_2960 method_3931(T entity);

    /** render: the stand-in draws no name tag; it loads the texture the entity is drawn with. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers,
                            int light) {
        field_4676.note(class_898.texture(method_3931(entity)));
    }
}
