// Stand-in for Minecraft 1.21.1 CommandOutput (class_2165).
package net.minecraft;

public interface class_2165 {
    /** sendMessage: nothing by default (a player shows it in chat). */
    default void method_43496(class_2561 message) {
    }
}
