// Stand-in for Minecraft 1.21.1 Sprite (class_1058): a texture of the particle atlas, by id.
package net.minecraft;

public class class_1058 {
    private final class_2960 id;

    /** Host-only constructor: the sprite id of a particle texture list (textures/particle/<path>.png). */
    public class_1058(class_2960 id) {
        this.id = id;
    }

    /**
     * Only the id here. Minecraft's Sprite.toString also prints its contents and UV bounds.
     */
    @Override
    public String toString() {
        return id.toString();
    }
}
