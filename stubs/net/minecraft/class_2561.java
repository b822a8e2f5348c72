// Stand-in for Minecraft 1.21.1 Text (class_2561).
package net.minecraft;

import com.mojang.brigadier.Message;
import java.util.List;

public interface class_2561 extends Message, class_5348 {
    /** The plain text: literal text or the translation (the key when there is none), then the siblings. */
    @Override
    String getString();

    class_5250 method_27661();

    /** Host-only: the formattings applied with formatted(..), in order (colour last wins). */
    List<class_124> getFormatting();

    static class_5250 method_43470(String text) {
        return class_5250.ofLiteral(text);
    }

    static class_5250 method_43471(String key) {
        return class_5250.ofTranslatable(key);
    }
}
