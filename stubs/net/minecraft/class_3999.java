// Stand-in for Minecraft 1.21.1 ParticleTextureSheet (class_3999): how a particle's sprite is blended.
package net.minecraft;

public interface class_3999 {
    class_3999 field_17829 = new class_3999() {
    };
}
