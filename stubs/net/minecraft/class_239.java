// Stand-in for Minecraft 1.21.1 HitResult (class_239).
package net.minecraft;

public abstract class class_239 {
    /**
     * Drops the position, unlike Minecraft's HitResult, which stores it.
     */
    protected class_239(class_243 pos) {
    }

    public abstract class_240 method_17783();

    public enum class_240 {
        field_1332,
        field_1331
    }
}
