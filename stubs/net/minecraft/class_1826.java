// Stand-in for Minecraft 1.21.1 SpawnEggItem (class_1826).
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> field_8917;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor,
                      class_1792.class_1793 settings) {
        super(settings);
        this.field_8917 = type;
    }

    public class_1299<?> method_8015(class_1799 stack) {
        return field_8917;
    }

    /** useOnBlock: spawns the egg's entity on the clicked face; one egg used unless creative. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (!(world instanceof class_3218 serverWorld)) {
            return class_1269.field_5812;
        }
        class_1799 stack = context.method_8041();
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        // Unlike Minecraft, a clicked spawner does not take this entity type, and the stack's name
        // and entity data are not applied.
        class_1297 entity = method_8015(stack).method_5883(serverWorld);
        if (entity == null) {
            return class_1269.field_5811;
        }
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5,
                serverWorld.field_9229.method_43057() * 360.0f, 0.0f);
        serverWorld.method_8649(entity);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) {
            stack.method_7934(1);
        }
        return class_1269.field_5812;
    }
}
