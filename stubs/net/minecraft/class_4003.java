// Stand-in for Minecraft 1.21.1 SpriteBillboardParticle (class_4003): a billboard showing a sprite of its type.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    protected class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** setSprite: one of the provider's sprites at random. */
    public void method_18140(class_4002 spriteProvider) {
        field_17886 = spriteProvider.method_18139(field_3840);
    }

    /** setSpriteForAge: the sprite for how far through its life the particle is. */
    public void method_18142(class_4002 spriteProvider) {
        if (!field_3843) field_17886 = spriteProvider.method_18138(field_3866, field_3847);
    }
}
