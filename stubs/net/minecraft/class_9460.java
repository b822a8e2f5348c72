// Stand-in for Minecraft 1.21.1 EquipmentHolder (class_9460).
package net.minecraft;

public interface class_9460 {
    /** equipStack */
    void method_5673(class_1304 slot, class_1799 stack);

    /** getEquippedStack */
    class_1799 method_6118(class_1304 slot);
}
