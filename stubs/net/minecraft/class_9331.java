// Stand-in for Minecraft 1.21.1 ComponentType (class_9331).
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_9331<T> {
    static <T> class_9331.class_9332<T> method_57873() {
        return new class_9331.class_9332<>();
    }

    /** getCodec: null for a component that is not saved. */
    Codec<T> method_57875();

    // Stand-in for Minecraft 1.21.1 ComponentType.Builder (class_9331.class_9332).
    class class_9332<T> {
        private Codec<T> codec;

        public class_9331.class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9331<T> method_57880() {
            Codec<T> built = codec;
            return new class_9331<T>() {
                @Override
                public Codec<T> method_57875() {
                    return built;
                }

                @Override
                public String toString() {
                    class_2960 id = class_7923.field_49658.method_10221(this);
                    return id != null ? id.toString() : "ComponentType[unregistered]";
                }
            };
        }
    }
}
