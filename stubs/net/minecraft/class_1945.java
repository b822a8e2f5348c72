// Stand-in for Minecraft 1.21.1 ModifiableWorld (class_1945).
package net.minecraft;

public interface class_1945 {
    /** setBlockState: true when the block changed. */
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    /** removeBlock: puts air there. */
    boolean method_8650(class_2338 pos, boolean move);

    /** breakBlock: removes the block (false for air). */
    boolean method_22352(class_2338 pos, boolean drop);

    boolean method_8649(class_1297 entity);
}
