// Stand-in for Minecraft 1.21.1 ChunkStatus (class_2806). Chunks here are whole as soon as they exist.
package net.minecraft;

public class class_2806 {
    public static final class_2806 field_12803 = new class_2806("full");

    private final String id;

    private class_2806(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
