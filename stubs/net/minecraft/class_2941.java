// Stand-in for Minecraft 1.21.1 TrackedDataHandler (class_2941).
package net.minecraft;

/** The type of a tracked value: makes TrackedData keys and copies values. */
public interface class_2941<T> {
    default class_2940<T> method_12717(int id) {
        return new class_2940<>(id, this);
    }
}
