// Stand-in for Fabric API AttachmentType.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

public interface AttachmentType<A> {
    class_2960 identifier();

    /** The codec that saves the attached value, or null when it is not saved. */
    Codec<A> persistenceCodec();

    default boolean isPersistent() {
        return persistenceCodec() != null;
    }

    /** Makes the value for getAttachedOrCreate, or null when there is none. */
    Supplier<A> initializer();
}
