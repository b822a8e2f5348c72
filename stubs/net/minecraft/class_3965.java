// Stand-in for Minecraft 1.21.1 BlockHitResult (class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 field_17588;
    private final class_2338 field_17589;

    /**
     * The insideBlock flag is dropped here, while Minecraft keeps it for isInsideBlock.
     */
    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.field_17588 = side;
        this.field_17589 = blockPos;
    }

    public class_2338 method_17777() {
        return field_17589;
    }

    public class_2350 method_17780() {
        return field_17588;
    }

    @Override
    public class_240 method_17783() {
        return class_240.field_1332;
    }
}
