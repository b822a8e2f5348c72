// Stand-in for Minecraft 1.21.1 ServerPlayerEntity (class_3222).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public class_3244 field_13987;
    public final MinecraftServer field_13995;
    /** Host-only: the operator permission level its command source gets (4 for the host, 0 for others). */
    public int permissionLevel;
    /** Host-only: the boss bars this player is sent, as the game client's boss bar HUD shows them. */
    public final Set<class_3213> bossBars = new LinkedHashSet<>();

    /** Host-only (contract C3): an offline player of that name in the world. */
    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.field_13995 = server;
        this.method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.field_13987 = new class_3244(this);
    }

    /** sendMessage (CommandOutput): a chat line (contract C1). */
    @Override
    public void method_43496(class_2561 message) {
        System.out.println("[chat " + method_5477().getString() + "] " + message.getString());
    }

    /** sendMessage: the action bar when overlay, else chat (contract C1). */
    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            System.out.println("[actionbar " + method_5477().getString() + "] " + message.getString());
        } else {
            method_43496(message);
        }
    }

    /** getCommandSource: at the player's position and world, with its permission level. */
    public class_2168 method_5671() {
        return new class_2168(this, method_19538(), (class_3218) method_37908(), permissionLevel,
                method_5477().getString(), method_5477(), field_13995, this);
    }
}
