// Stand-in for Minecraft 1.21.1 WorldAccess (class_1936).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public interface class_1936 extends class_1924, class_4538, class_1945 {
    /** scheduleBlockTick: after delay ticks, if the block is still there, its scheduledTick runs. */
    void method_39279(class_2338 pos, class_2248 block, int delay);

    /** playSound (no effect) */
    void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    /** addParticle (client side; no effect) */
    void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY,
                     double velocityZ);

    class_1267 method_8407();

    /** getServer (null on a client world) */
    MinecraftServer method_8503();
}
