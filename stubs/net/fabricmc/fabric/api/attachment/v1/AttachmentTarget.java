// Stand-in for Fabric API AttachmentTarget (Fabric injects it into Entity and WorldChunk; here they implement it).
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

public interface AttachmentTarget {
    /** Host-only: the implementing object's own map of attached values (contract C7). */
    Map<AttachmentType<?>, Object> fabric_getAttachments();

    @SuppressWarnings("unchecked")
    default <T> T getAttached(AttachmentType<T> type) {
        return (T) fabric_getAttachments().get(type);
    }

    default <T> T getAttachedOrThrow(AttachmentType<T> type) {
        T value = getAttached(type);
        if (value == null) throw new NullPointerException("No value attached for " + type.identifier());
        return value;
    }

    default <T> T getAttachedOrElse(AttachmentType<T> type, T defaultValue) {
        T value = getAttached(type);
        return value != null ? value : defaultValue;
    }

    default <T> T getAttachedOrSet(AttachmentType<T> type, T defaultValue) {
        T value = getAttached(type);
        if (value != null) return value;
        setAttached(type, defaultValue);
        return defaultValue;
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

    default boolean hasAttached(AttachmentType<?> type) {
        return fabric_getAttachments().containsKey(type);
    }

    default <T> T removeAttached(AttachmentType<T> type) {
        return setAttached(type, null);
    }
}
