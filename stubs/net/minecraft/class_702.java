// Stand-in for Minecraft 1.21.1 ParticleManager (class_702). Placeholder by c1 (C12); c2's file replaces it.
package net.minecraft;

public class class_702 {
    public class_702(class_638 world) {
    }

    /** addParticle */
    public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY,
                                 double velocityZ) {
        return null;
    }

    /** tick */
    public void method_3057() {
    }

    public String describe() {
        return "particles: none";
    }
}
