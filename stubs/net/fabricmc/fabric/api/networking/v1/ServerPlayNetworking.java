// Stand-in for Fabric API ServerPlayNetworking: in-process delivery through the payload codecs (contract C10).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.PayloadTypeRegistryImpl;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    /** Per player: the text of the last payload of each type sent to it (only changes are printed). */
    private static final Map<class_3222, Map<class_8710.class_9154<?>, String>> LAST_SENT = new WeakHashMap<>();

    private ServerPlayNetworking() {
    }

    /** Registers the server's handler for a client-to-server payload type; false if one is already registered. */
    public static synchronized <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type,
                                                                                    PlayPayloadHandler<T> handler) {
        if (!PayloadTypeRegistryImpl.PLAY_C2S.isRegistered(type)) {
            throw new IllegalArgumentException("Payload " + type + " is not registered with PayloadTypeRegistry.playC2S()");
        }
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    /** Sends a payload to a player: encoded and decoded by its codec, printed when it changed, given to the client if one runs as that player. */
    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistryImpl.PLAY_S2C.roundTrip(payload);
        String text = received.toString();
        String previous;
        synchronized (LAST_SENT) {
            previous = LAST_SENT.computeIfAbsent(player, p -> new HashMap<>()).put(received.method_56479(), text);
        }
        if (!text.equals(previous)) {
            System.out.println("[payload " + player.method_5477().getString() + "] " + text);
        }
        if (player == ClientPlayNetworking.clientPlayer) {
            ClientPlayNetworking.receive(received);
        }
    }

    /** Host-only: a client-to-server payload from this player arrives (encoded and decoded, then handed to its receiver). */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistryImpl.PLAY_C2S.roundTrip(payload);
        PlayPayloadHandler<class_8710> handler;
        synchronized (ServerPlayNetworking.class) {
            handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(received.method_56479());
        }
        if (handler == null) return;
        handler.receive(received, new Context() {
            @Override
            public MinecraftServer server() {
                return player.field_13995;
            }

            @Override
            public class_3222 player() {
                return player;
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        MinecraftServer server();

        class_3222 player();
    }
}
