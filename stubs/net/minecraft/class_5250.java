// Stand-in for Minecraft 1.21.1 MutableText (class_5250).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final List<class_2561> field_39006;
    private final List<class_124> formatting;

    private class_5250(String literal, String key, List<class_2561> siblings, List<class_124> formatting) {
        this.literal = literal;
        this.key = key;
        this.field_39006 = siblings;
        this.formatting = formatting;
    }

    static class_5250 ofLiteral(String text) {
        return new class_5250(text, null, new ArrayList<>(), new ArrayList<>());
    }

    static class_5250 ofTranslatable(String key) {
        return new class_5250(null, key, new ArrayList<>(), new ArrayList<>());
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(key != null ? class_2477.method_10517().method_48307(key) : literal);
        for (class_2561 sibling : field_39006) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    /** formatted: a colour replaces the previous colour, reset clears, a modifier is added. */
    public class_5250 method_27692(class_124 format) {
        if (format == class_124.field_1070) {
            formatting.clear();
        } else {
            if (format.method_543()) {
                formatting.removeIf(class_124::method_543);
            }
            if (!formatting.contains(format)) {
                formatting.add(format);
            }
        }
        return this;
    }

    @Override
    public class_5250 method_27661() {
        return new class_5250(literal, key, new ArrayList<>(field_39006), new ArrayList<>(formatting));
    }

    @Override
    public List<class_124> getFormatting() {
        return formatting;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && field_39006.equals(t.field_39006) && formatting.equals(t.formatting));
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, field_39006, formatting);
    }

    @Override
    public String toString() {
        // This gives the plain text, while Minecraft's toString describes the content, style and
        // siblings instead.
        return getString();
    }
}
