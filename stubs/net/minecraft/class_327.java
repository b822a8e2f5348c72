// Stand-in for Minecraft 1.21.1 TextRenderer (class_327): Minecraft's default font metrics, 6 pixels a character.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * 6;
    }

    /** wrapLines: breaks between words so that no line is wider than the width. */
    public List<class_5481> method_1728(class_5348 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ")) {
            if (!line.isEmpty() && method_1727(line + " " + word) > width) {
                String done = line;
                lines.add(() -> done);
                line = word;
            } else {
                line = line.isEmpty() ? word : line + " " + word;
            }
        }
        String last = line;
        lines.add(() -> last);
        return lines;
    }
}
