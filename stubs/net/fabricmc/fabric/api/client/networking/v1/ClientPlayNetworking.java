// Stand-in for Fabric API ClientPlayNetworking (minimal: the in-process client side of contract C10).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /**
     * Host-only: the integrated server's player this client plays as (set by the launcher with --client, else null).
     * Payloads the server sends to this player reach the client receivers; the client's sends come from it.
     */
    public static volatile class_3222 clientPlayer;

    private ClientPlayNetworking() {
    }

    /** Registers the client's handler for a server-to-client payload type; false if one is already registered. */
    public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                                    PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Sends a payload to the server, as the client's player. */
    public static void send(class_8710 payload) {
        class_3222 player = clientPlayer;
        if (player == null) throw new IllegalStateException("Cannot send " + payload.method_56479() + ": no client connection");
        ServerPlayNetworking.receive(player, payload);
    }

    /** Host-only: a (decoded) server-to-client payload reaches the client's receiver for its type. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler;
        synchronized (ClientPlayNetworking.class) {
            handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479());
        }
        if (handler == null) return;
        handler.receive(payload, new Context() {
            @Override
            public class_310 client() {
                return class_310.method_1551();
            }

            @Override
            public class_746 player() {
                return class_310.method_1551().field_1724;
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();
    }
}
