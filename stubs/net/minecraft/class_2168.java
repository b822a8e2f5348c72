// Stand-in for Minecraft 1.21.1 ServerCommandSource (class_2168).
package net.minecraft;

import java.util.function.Supplier;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_8839<class_2168> {
    public static final SimpleCommandExceptionType field_9824 =
            new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));

    private final class_243 field_9817;
    private final class_3218 field_9828;
    private final int field_9815;
    private final MinecraftServer field_9818;
    private final class_1297 field_9820;

    /** Host-only: Minecraft's constructor without the rotation. */
    public class_2168(class_2165 output, class_243 pos, class_3218 world, int level, String name,
                      class_2561 displayName, MinecraftServer server, class_1297 entity) {
        // Here output, name and displayName are dropped, unlike Minecraft, which keeps them.
        this.field_9817 = pos;
        this.field_9828 = world;
        this.field_9815 = level;
        this.field_9818 = server;
        this.field_9820 = entity;
    }

    @Override
    public boolean method_9259(int level) {
        return field_9815 >= level;
    }

    public class_243 method_9222() {
        return field_9817;
    }

    public class_3218 method_9225() {
        return field_9828;
    }

    public MinecraftServer method_9211() {
        return field_9818;
    }

    public class_3222 method_44023() {
        return field_9820 instanceof class_3222 player ? player : null;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (field_9820 instanceof class_3222 player) {
            return player;
        }
        throw field_9824.create();
    }

    /** sendFeedback: `[feedback] <text>` (contract C1). */
    public void method_9226(Supplier<class_2561> feedbackSupplier, boolean broadcastToOps) {
        // This prints to standard output and ignores broadcastToOps. Minecraft sends the text to
        // the source's output and, when asked, to operators.
        System.out.println("[feedback] " + feedbackSupplier.get().getString());
    }

    /** sendError: `[error] <text>` (contract C1). */
    public void method_9213(class_2561 message) {
        System.out.println("[error] " + message.getString());
    }
}
