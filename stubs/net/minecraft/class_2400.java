// Stand-in for Minecraft 1.21.1 SimpleParticleType (class_2400).
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    protected class_2400(boolean alwaysShow) {
        super(alwaysShow);
    }

    @Override
    public class_2400 method_10295() {
        return this;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41180.method_10221(this);
        return id != null ? id.toString() : "SimpleParticleType@" + Integer.toHexString(hashCode());
    }
}
