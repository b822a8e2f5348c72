// Stand-in for Minecraft 1.21.1 EntityRendererFactory (class_5617).
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** Context: only the dispatcher here (host-only constructor). */
    class class_5618 {
        private final class_898 field_27762;

        public class_5618(class_898 dispatcher) {
            this.field_27762 = dispatcher;
        }

        public class_898 method_32166() {
            return field_27762;
        }
    }
}
