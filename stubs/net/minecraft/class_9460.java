// Stand-in for Minecraft 1.21.1 EquipmentHolder (class_9460).
package net.minecraft;

public interface class_9460 {
    class_1799 method_6118(class_1304 slot);
}
