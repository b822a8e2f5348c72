// Stand-in for Minecraft 1.21.1 TameableEntity (class_1321).
package net.minecraft;

/** An animal a player can tame. */
public abstract class class_1321 extends class_1429 {
    private boolean tamed;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() {
        return this.tamed;
    }

    public void method_6173(boolean tamed, boolean updateAttributes) {
        // updateAttributes is ignored here; the game uses it to refresh tamed attributes.
        this.tamed = tamed;
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.tamed = nbt.method_10577("Tame");
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Tame", this.tamed);
    }
}
