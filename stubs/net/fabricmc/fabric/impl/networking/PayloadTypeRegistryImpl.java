// Stand-in for Fabric API's PayloadTypeRegistryImpl: payload codecs by id, and the encode-then-decode of each send.
package net.fabricmc.fabric.impl.networking;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistryImpl implements PayloadTypeRegistry<class_9129> {
    public static final PayloadTypeRegistryImpl PLAY_S2C = new PayloadTypeRegistryImpl("play S2C");
    public static final PayloadTypeRegistryImpl PLAY_C2S = new PayloadTypeRegistryImpl("play C2S");

    private final String side;
    private final Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistryImpl(String side) {
        this.side = side;
    }

    @Override
    public synchronized <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(
            class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
        if (codecs.containsKey(id)) throw new IllegalArgumentException("Payload " + id + " is already registered for " + side);
        codecs.put(id, codec);
        return new class_8710.class_9155<>(id, codec);
    }

    public synchronized boolean isRegistered(class_8710.class_9154<?> id) {
        return codecs.containsKey(id);
    }

    /** Encodes the payload with its registered codec into a fresh buffer and decodes it again (what crossing the network does). */
    @SuppressWarnings("unchecked")
    public class_8710 roundTrip(class_8710 payload) {
        // Fabric API's registry has no such method: in the game the network pipeline does the
        // encoding and decoding, while here each send is encoded and decoded again on the spot,
        // and an unregistered payload throws IllegalArgumentException.
        class_9139<? super class_9129, class_8710> codec;
        synchronized (this) {
            codec = (class_9139<? super class_9129, class_8710>) codecs.get(payload.method_56479());
        }
        if (codec == null) {
            throw new IllegalArgumentException("Payload " + payload.method_56479() + " is not registered for " + side);
        }
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
