// Stand-in for Fabric API ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3218;

/**
 * Only END_WORLD_TICK exists here; Fabric API also has START_WORLD_TICK and server-wide tick
 * events.
 */
public final class ServerTickEvents {
    private ServerTickEvents() {
    }

    /** Fired by MinecraftServer.method_3748 after each world has ticked. */
    public static final Event<EndWorldTick> END_WORLD_TICK = EventFactory.createArrayBacked(EndWorldTick.class,
            callbacks -> world -> {
                for (EndWorldTick callback : callbacks) callback.onEndTick(world);
            });

    @FunctionalInterface
    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }
}
