// Stand-in for Minecraft 1.21.1 CreeperEntity (class_1548).
package net.minecraft;

/** A creeper (minecraft:creeper): walks to players and attacks them (its explosion is not part of this world). */
public class class_1548 extends class_1588 {
    public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26908() {
        return class_1588.method_26918().method_26868(class_5134.field_23719, 0.25);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(4, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, 10, true, false, null));
        this.field_6185.method_6277(2, new class_1399(this));
    }
}
