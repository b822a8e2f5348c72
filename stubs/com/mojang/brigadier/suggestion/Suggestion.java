// Stand-in for Brigadier Suggestion (com.mojang.brigadier.suggestion): replace `range` of the input with `text`.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.StringRange;

public class Suggestion {
    private final StringRange range;
    private final String text;

    public Suggestion(StringRange range, String text) {
        this.range = range;
        this.text = text;
    }

    public StringRange getRange() {
        return range;
    }

    public String getText() {
        return text;
    }

    /** The same replacement stated over the wider range {@code wide} of {@code command}. */
    public Suggestion expand(String command, StringRange wide) {
        if (wide.equals(range)) {
            return this;
        }
        return new Suggestion(wide, command.substring(wide.getStart(), range.getStart()) + text
            + command.substring(range.getEnd(), wide.getEnd()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Suggestion s && s.range.equals(range) && s.text.equals(text);
    }

    @Override
    public int hashCode() {
        return 31 * range.hashCode() + text.hashCode();
    }
}
