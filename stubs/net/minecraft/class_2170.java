// Stand-in for Minecraft 1.21.1 CommandManager (class_2170).
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.BuiltInExceptionProvider;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Holds the command dispatcher; commands are registered by the launcher firing CommandRegistrationCallback (C4). */
public class class_2170 {
    private static final Logger field_9833 = LoggerFactory.getLogger("CommandManager");

    private final CommandDispatcher<class_2168> field_9832 = new CommandDispatcher<>();

    public class_2170(class_2170.class_5364 environment, class_7157 commandRegistryAccess) {
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return field_9832;
    }

    /**
     * executeWithPrefix: strips one leading '/', parses and runs the command; errors are sent to the source
     * (the message, then the input up to the error followed by "<--[HERE]", as Minecraft shows them).
     */
    public void method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        ParseResults<class_2168> parse = field_9832.parse(line, source);
        try {
            field_9832.execute(parse);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(messageOf(e)));
            if (e.getInput() != null && e.getCursor() >= 0) {
                source.method_9213(class_2561.method_43470(contextOf(e.getInput(), e.getCursor())));
            }
        } catch (RuntimeException e) {
            field_9833.error("Command exception: /{}", line, e);
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
        }
    }

    /** Minecraft's wording of Brigadier's dispatcher errors; other messages are Brigadier's own (the same text). */
    private static String messageOf(CommandSyntaxException e) {
        BuiltInExceptionProvider builtIn = CommandSyntaxException.BUILT_IN_EXCEPTIONS;
        if (e.getType() == builtIn.dispatcherUnknownCommand()) {
            return "Unknown or incomplete command, see below for error";
        }
        if (e.getType() == builtIn.dispatcherUnknownArgument()) {
            return "Incorrect argument for command";
        }
        return e.getRawMessage().getString();
    }

    private static String contextOf(String input, int cursor) {
        int at = Math.min(input.length(), cursor);
        StringBuilder text = new StringBuilder();
        if (at > 10) {
            text.append("...");
        }
        text.append(input, Math.max(0, at - 10), at);
        text.append(input.substring(at));
        return text.append("<--[HERE]").toString();
    }

    // Stand-in for Minecraft 1.21.1 CommandManager.RegistrationEnvironment (class_2170.class_5364).
    public enum class_5364 {
        field_25421
    }
}
