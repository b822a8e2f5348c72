// Stand-in for Minecraft 1.21.1 ClientPlayerEntity (class_746).
package net.minecraft;

public class class_746 extends class_1657 {
    private final class_3222 serverPlayer;

    /** Host-only: the client's copy of that player of the integrated server. */
    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.method_5477().getString());
        this.serverPlayer = serverPlayer;
        sync();
    }

    /** Host: what the server sends about its player: position, rotation, hurt time, the items held and worn. */
    public void sync() {
        method_5808(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321(),
                serverPlayer.method_36454(), serverPlayer.method_36455());
        field_6235 = serverPlayer.field_6235;
        for (class_1304 slot : class_1304.values()) method_5673(slot, serverPlayer.method_6118(slot).method_7972());
    }

    /** Host: the integrated server's player this client plays as. */
    public class_3222 serverPlayer() {
        return serverPlayer;
    }
}
