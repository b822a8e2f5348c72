// Stand-in for Minecraft 1.21.1 EntityArgumentType (class_2186).
package net.minecraft;

import java.util.List;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/** A player name or a selector: @s (the source), @p (nearest player), @r (a random player), @a / @e (all). */
public class class_2186 implements ArgumentType<class_2186.Selector> {
    public static final SimpleCommandExceptionType field_9864 = new SimpleCommandExceptionType(
            new LiteralMessage("Only one player is allowed, but the provided selector allows more than one"));
    public static final SimpleCommandExceptionType field_9856 =
            new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    private static final SimpleCommandExceptionType INVALID_NAME =
            new SimpleCommandExceptionType(new LiteralMessage("Invalid name or UUID"));
    private static final SimpleCommandExceptionType MISSING_SELECTOR =
            new SimpleCommandExceptionType(new LiteralMessage("Missing selector type"));

    private final boolean field_9858;

    /**
     * The playersOnly argument is ignored here. Minecraft uses it to choose which errors and
     * entities the selector allows.
     */
    protected class_2186(boolean singleTarget, boolean playersOnly) {
        this.field_9858 = singleTarget;
    }

    public static class_2186 method_9305() {
        return new class_2186(true, true);
    }

    /** getPlayer: the one player the argument names, or "No player was found". */
    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, Selector.class).findPlayer(context.getSource());
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            if (!reader.canRead()) {
                throw MISSING_SELECTOR.createWithContext(reader);
            }
            char type = reader.read();
            if (type != 's' && type != 'p' && type != 'r' && type != 'a' && type != 'e') {
                reader.setCursor(start);
                throw new SimpleCommandExceptionType(new LiteralMessage("Unknown selector type '@" + type + "'"))
                        .createWithContext(reader);
            }
            if ((type == 'a' || type == 'e') && field_9858) {
                reader.setCursor(0);
                throw field_9864.createWithContext(reader);
            }
            // Bracketed options such as @p[distance=..5] are not read here, unlike Minecraft,
            // which parses them.
            return new Selector(type, null);
        }
        String playerName = reader.readString();
        // Any name over 16 characters fails here, so a UUID is rejected. Minecraft accepts a UUID
        // in place of a player name.
        if (playerName.isEmpty() || playerName.length() > 16) {
            reader.setCursor(start);
            throw INVALID_NAME.createWithContext(reader);
        }
        return new Selector('n', playerName);
    }

    /** A parsed player reference (Minecraft's EntitySelector): selector type, or 'n' with a name. */
    public record Selector(char type, String playerName) {
        class_3222 findPlayer(class_2168 source) throws CommandSyntaxException {
            List<class_3222> players = source.method_9211().method_3760().method_14571();
            class_3222 found = switch (type) {
                case 'n' -> source.method_9211().method_3760().method_14566(playerName);
                case 's' -> source.method_44023();
                case 'r' -> players.isEmpty() ? null
                        : players.get(source.method_9225().field_9229.method_43048(players.size()));
                default -> nearest(source, players);
            };
            if (found == null) {
                throw field_9856.create();
            }
            return found;
        }

        private static class_3222 nearest(class_2168 source, List<class_3222> players) {
            class_243 origin = source.method_9222();
            class_3222 best = null;
            double bestDistance = Double.MAX_VALUE;
            for (class_3222 player : players) {
                if (player.method_37908() != source.method_9225()) {
                    continue;
                }
                double distance = player.method_19538().method_1025(origin);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = player;
                }
            }
            return best;
        }
    }
}
