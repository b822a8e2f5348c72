// Stand-in for Fabric API AttachmentTarget (Fabric injects it into Entity and WorldChunk; here they implement it).
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

public interface AttachmentTarget {
    /** Host-only: the implementing object's own map of attached values (contract C7). */
    Map<AttachmentType<?>, Object> fabric_getAttachments();

    @SuppressWarnings("unchecked")
    default <T> T getAttached(AttachmentType<T> type) {
        return (T) fabric_getAttachments().get(type);
    }

    default <T> T getAttachedOrElse(AttachmentType<T> type, T defaultValue) {
        T value = getAttached(type);
        return value != null ? value : defaultValue;
    }

    default <T> T getAttachedOrCreate(AttachmentType<T> type, Supplier<T> initializer) {
        T value = getAttached(type);
        if (value != null) return value;
        T created = initializer.get();
        setAttached(type, created);
        return created;
    }

    default <T> T getAttachedOrCreate(AttachmentType<T> type) {
        Supplier<T> initializer = type.initializer();
        if (initializer == null) throw new IllegalArgumentException("Attachment type " + type.identifier() + " has no initializer");
        return getAttachedOrCreate(type, initializer);
    }

    /** Sets the value (null removes it) and returns the previous one. */
    @SuppressWarnings("unchecked")
    default <T> T setAttached(AttachmentType<T> type, T value) {
        Objects.requireNonNull(type, "type");
        if (value == null) return (T) fabric_getAttachments().remove(type);
        return (T) fabric_getAttachments().put(type, value);
    }

    /** Host-only (Fabric's AttachmentTargetImpl): the persistent values, each as its codec's JSON text, under "fabric:attachments". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void fabric_writeAttachmentsToNbt(class_2487 nbt) {
        class_2487 saved = new class_2487();
        fabric_getAttachments().forEach((type, value) -> {
            if (type.isPersistent()) {
                saved.method_10582(type.identifier().toString(),
                        ((AttachmentType) type).persistenceCodec().encodeStart(JsonOps.INSTANCE, value).getOrThrow().toString());
            }
        });
        if (!saved.method_33133()) nbt.method_10566("fabric:attachments", saved);
    }

    /** Host-only: reads back what fabric_writeAttachmentsToNbt wrote (types no longer registered are skipped). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void fabric_readAttachmentsFromNbt(class_2487 nbt) {
        class_2487 saved = nbt.method_10562("fabric:attachments");
        for (String key : saved.method_10541()) {
            AttachmentType type = AttachmentRegistry.get(class_2960.method_60654(key));
            if (type != null && type.isPersistent()) {
                setAttached(type, type.persistenceCodec().parse(JsonOps.INSTANCE, JsonParser.parseString(saved.method_10558(key))).getOrThrow());
            }
        }
    }
}
