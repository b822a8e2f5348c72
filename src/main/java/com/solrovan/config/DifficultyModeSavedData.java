/*
 * Keeps the chosen difficulty mode and the first player's UUID as saved data for a level. get
 * passes the constructor and load to method_17924 under the name solrovan_difficulty, load
 * rebuilds the fields from a tag, and method_75 writes them back. Both setters call method_80
 * after each change. A fresh instance starts as EXTREME, not chosen, with no first player.
 */
package com.solrovan.config;

import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class DifficultyModeSavedData extends class_18 {

    private static final String DATA_NAME = "solrovan_difficulty";

    private DifficultyMode mode = DifficultyMode.EXTREME;
    private boolean chosen = false;
    private UUID firstPlayerUUID = null;

    public static DifficultyModeSavedData get(class_3218 level) {
        return level.method_17983().method_17924(
            new class_18.class_8645<>(DifficultyModeSavedData::new, DifficultyModeSavedData::load, null),
            DATA_NAME
        );
    }

    /**
     * A stored mode name that matches no constant becomes EXTREME through fromString. A
     * firstPlayer string that is not a valid UUID is ignored, leaving the field null.
     */
    public static DifficultyModeSavedData load(class_2487 tag, class_7225.class_7874 provider) {
        DifficultyModeSavedData data = new DifficultyModeSavedData();
        data.mode = DifficultyMode.fromString(tag.method_10558("mode"));
        data.chosen = tag.method_10577("chosen");
        if (tag.method_10545("firstPlayer")) {
            try { data.firstPlayerUUID = UUID.fromString(tag.method_10558("firstPlayer")); }
            catch (IllegalArgumentException ignored) {}
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        tag.method_10582("mode", mode.name());
        tag.method_10556("chosen", chosen);
        // firstPlayer is written only when set, so an unassigned level reloads with the key absent
        // and the field null.
        if (firstPlayerUUID != null)
            tag.method_10582("firstPlayer", firstPlayerUUID.toString());
        return tag;
    }

    public DifficultyMode getMode() { return mode; }

    /**
     * Marks the mode as chosen even when the same mode is set again.
     */
    public void setMode(DifficultyMode mode) {
        this.mode = mode;
        this.chosen = true;
        this.method_80();
    }

    public boolean isChosen() { return chosen; }

    public boolean isFirstPlayerAssigned() { return firstPlayerUUID != null; }

    /**
     * Returns false while no first player is assigned, since equals(null) is false, and a null
     * uuid argument throws.
     */
    public boolean isFirstPlayer(UUID uuid) { return uuid.equals(firstPlayerUUID); }

    public void assignFirstPlayer(UUID uuid) {
        this.firstPlayerUUID = uuid;
        this.method_80();
    }
}
