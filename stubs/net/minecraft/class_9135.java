// Stand-in for Minecraft 1.21.1 PacketCodecs (class_9135).
package net.minecraft;

public interface class_9135 {
    class_9139<class_2540, Boolean> field_48547 = class_9139.method_56437(class_2540::writeBoolean, class_2540::readBoolean);
    class_9139<class_2540, Integer> field_48550 = class_9139.method_56437(class_2540::method_10804, class_2540::method_10816);
    class_9139<class_2540, Long> field_48551 = class_9139.method_56437(class_2540::writeLong, class_2540::readLong);
}
