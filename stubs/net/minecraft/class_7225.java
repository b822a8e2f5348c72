// Stand-in for Minecraft 1.21.1 RegistryWrapper (class_7225).
package net.minecraft;

public interface class_7225<T> {
    /** WrapperLookup: handed to NBT read/write; the stand-ins look nothing up through it. */
    interface class_7874 {
    }
}
