// Stand-in for Minecraft 1.21.1 BlockItem (class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        class_1792.field_8003.put(block, this);
    }

    /** useOnBlock: places the block against the clicked face when that spot is air; one item used. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        // Unlike Minecraft, this stub never replaces the clicked block itself, such as grass,
        // checks no block survival or entity collision, and plays no sound.
        if (!world.method_22347(pos)) {
            return class_1269.field_5811;
        }
        if (!world.field_9236) {
            world.method_8652(pos, block.method_9564(), 3);
            class_1657 player = context.method_8036();
            if (player == null || !player.method_31549().field_7477) {
                context.method_8041().method_7934(1);
            }
        }
        return class_1269.method_29236(world.field_9236);
    }

    /** getTranslationKey: the block's ("block.<namespace>.<path>"). */
    @Override
    public String method_7876() {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }
}
