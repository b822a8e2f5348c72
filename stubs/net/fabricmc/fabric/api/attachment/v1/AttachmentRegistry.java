// Stand-in for Fabric API AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

/**
 * This stub's builder offers only persistent and initializer, unlike Fabric API's, which also has
 * copyOnDeath.
 */
public final class AttachmentRegistry {
    private static final Map<class_2960, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    private AttachmentRegistry() {
    }

    /** Host-only: the type registered under that id, or null (what loading saved attachments looks up). */
    public static AttachmentType<?> get(class_2960 id) {
        synchronized (TYPES) {
            return TYPES.get(id);
        }
    }

    public static <A> Builder<A> builder() {
        return new BuilderImpl<>();
    }

    public interface Builder<A> {
        Builder<A> persistent(Codec<A> codec);

        Builder<A> initializer(Supplier<A> initializer);

        AttachmentType<A> buildAndRegister(class_2960 id);
    }

    private record TypeImpl<A>(class_2960 identifier, Codec<A> persistenceCodec, Supplier<A> initializer)
            implements AttachmentType<A> {
        @Override
        public String toString() {
            return "AttachmentType[" + identifier + "]";
        }
    }

    private static final class BuilderImpl<A> implements Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;

        @Override
        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        @Override
        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        @Override
        public AttachmentType<A> buildAndRegister(class_2960 id) {
            AttachmentType<A> type = new TypeImpl<>(id, codec, initializer);
            synchronized (TYPES) {
                if (TYPES.putIfAbsent(id, type) != null) {
                    throw new IllegalArgumentException("Attachment type " + id + " is already registered");
                }
            }
            return type;
        }
    }
}
