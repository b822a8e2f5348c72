// Stand-in for Minecraft 1.21.1 PlayerManager (class_3324).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** The players on the server, in join order. */
public class class_3324 {
    private final List<class_3222> field_14351 = new ArrayList<>();

    /** Host-only: Minecraft's takes registries, a save handler and a player limit. */
    public class_3324(MinecraftServer server) {
    }

    /** Host-only: a player joined (Minecraft's onPlayerConnect needs a connection). */
    public void addPlayer(class_3222 player) {
        field_14351.add(player);
    }

    /**
     * A read-only view; Minecraft's hands back its player list itself.
     */
    public List<class_3222> method_14571() {
        return Collections.unmodifiableList(field_14351);
    }

    /** getPlayer by name (ignoring case) or null. */
    public class_3222 method_14566(String name) {
        for (class_3222 player : field_14351) {
            if (player.method_5477().getString().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
