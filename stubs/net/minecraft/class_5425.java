// Stand-in for Minecraft 1.21.1 ServerWorldAccess (class_5425).
package net.minecraft;

public interface class_5425 extends class_1936 {
    class_3218 method_8410();
}
