// Stand-in for Brigadier Message (com.mojang.brigadier): a text that can be shown; Minecraft's Text extends it.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
