// Stand-in for Minecraft 1.21.1 BlockPosArgumentType (class_2262).
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

/** "x y z", each an integer or '~' with an optional offset (relative to the command source's position). */
public class class_2262 implements ArgumentType<class_2262.Coordinates> {
    public static final SimpleCommandExceptionType field_10704 =
            new SimpleCommandExceptionType(new LiteralMessage("That position is out of this world!"));
    private static final SimpleCommandExceptionType INCOMPLETE =
            new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 3 coordinates)"));
    private static final SimpleCommandExceptionType MISSING =
            new SimpleCommandExceptionType(new LiteralMessage("Expected a block position"));

    public static class_2262 method_9698() {
        return new class_2262();
    }

    /**
     * getLoadedBlockPos: the position resolved against the source; it must be inside the world's height (chunks
     * are made when first asked for, so every position in the height range counts as loaded).
     */
    public static class_2338 method_9696(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_2338 pos = context.getArgument(name, Coordinates.class).resolve(source.method_9222());
        class_3218 world = source.method_9225();
        if (pos.method_10264() < world.method_31607() || pos.method_10264() >= world.method_31600()) {
            throw field_10704.create();
        }
        return pos;
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        Coordinate x = Coordinate.parse(reader);
        if (reader.canRead() && reader.peek() == ' ') {
            reader.skip();
            Coordinate y = Coordinate.parse(reader);
            if (reader.canRead() && reader.peek() == ' ') {
                reader.skip();
                Coordinate z = Coordinate.parse(reader);
                return new Coordinates(x, y, z);
            }
        }
        reader.setCursor(start);
        throw INCOMPLETE.createWithContext(reader);
    }

    /** A parsed position (Minecraft's PosArgument). */
    public record Coordinates(Coordinate x, Coordinate y, Coordinate z) {
        class_2338 resolve(class_243 origin) {
            return class_2338.method_49637(x.resolve(origin.field_1352), y.resolve(origin.field_1351),
                    z.resolve(origin.field_1350));
        }
    }

    /** One coordinate: absolute, or relative ('~') with an offset. */
    public record Coordinate(boolean relative, double value) {
        double resolve(double origin) {
            return relative ? origin + value : value;
        }

        static Coordinate parse(StringReader reader) throws CommandSyntaxException {
            if (!reader.canRead()) {
                throw MISSING.createWithContext(reader);
            }
            if (reader.peek() == '~') {
                reader.skip();
                double offset = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0;
                return new Coordinate(true, offset);
            }
            return new Coordinate(false, reader.readInt());
        }
    }
}
