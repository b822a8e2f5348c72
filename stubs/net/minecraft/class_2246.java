// Stand-in for Minecraft 1.21.1 Blocks (class_2246).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The vanilla blocks the mod names, registered under their vanilla ids, and their LOGS/LEAVES tag membership. */
public final class class_2246 {
    public static final class_2248 field_10124 = register("air", class_4970.class_2251.method_9637()
            .method_9634().method_26250());
    public static final class_2248 field_10340 = register("stone", class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023).method_29292().method_9629(1.5f, 6.0f));
    public static final class_2248 field_10219 = register("grass_block", class_4970.class_2251.method_9637()
            .method_9632(0.6f));
    public static final class_2248 field_10566 = register("dirt", class_4970.class_2251.method_9637()
            .method_9632(0.5f));
    public static final class_2248 field_10431 = register("oak_log", log());
    public static final class_2248 field_10037 = register("spruce_log", log());
    public static final class_2248 field_10511 = register("birch_log", log());
    public static final class_2248 field_10306 = register("jungle_log", log());
    public static final class_2248 field_10533 = register("acacia_log", log());
    public static final class_2248 field_10010 = register("dark_oak_log", log());
    public static final class_2248 field_10503 = register("oak_leaves", leaves());
    public static final class_2248 field_9988 = register("spruce_leaves", leaves());
    public static final class_2248 field_10539 = register("birch_leaves", leaves());
    public static final class_2248 field_28888 = register("deepslate", class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_33532).method_29292().method_9629(3.0f, 6.0f));
    public static final class_2248 field_10382 = register("water", class_4970.class_2251.method_9637()
            .method_9634().method_9632(100.0f).method_51177());
    public static final class_2248 field_10036 = register("fire", class_4970.class_2251.method_9637()
            .method_9634().method_9632(0.0f).method_9631(state -> 15));
    public static final class_2248 field_10336 = register("torch", class_4970.class_2251.method_9637()
            .method_9634().method_9632(0.0f).method_9631(state -> 14));
    public static final class_2248 field_10179 = register("note_block", class_4970.class_2251.method_9637()
            .method_9632(0.8f));
    public static final class_2248 field_9980 = register("crafting_table", class_4970.class_2251.method_9637()
            .method_9632(2.5f));
    public static final class_2248 field_10540 = register("obsidian", class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16009).method_29292().method_9629(50.0f, 1200.0f));
    public static final class_2248 field_22423 = register("crying_obsidian", class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16009).method_29292().method_9629(50.0f, 1200.0f)
            .method_9631(state -> 10));
    public static final class_2248 field_9987 = register("bedrock", class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_16023).method_9629(-1.0f, 3600000.0f));
    public static final class_2248 field_38420 = register("reinforced_deepslate", class_4970.class_2251.method_9637()
            .method_31710(class_3620.field_33532).method_9629(55.0f, 1200.0f));

    private static final Map<class_6862<class_2248>, Set<class_2248>> TAGS = new HashMap<>();

    static {
        // Here the logs tag holds only these six. Minecraft's tag also holds wood, stripped logs
        // and other kinds such as mangrove and cherry.
        TAGS.put(class_3481.field_15475, Set.of(field_10431, field_10037, field_10511, field_10306, field_10533, field_10010));
        // Here the leaves tag holds only these three. Minecraft's tag also holds jungle, acacia,
        // dark oak, mangrove, azalea and cherry leaves.
        TAGS.put(class_3481.field_15503, Set.of(field_10503, field_9988, field_10539));
    }

    private class_2246() {
    }

    /**
     * Logs here are plain blocks with only a strength of 2.0. Minecraft's logs are pillar blocks
     * with an axis property, and they burn.
     */
    private static class_4970.class_2251 log() {
        return class_4970.class_2251.method_9637().method_9632(2.0f);
    }

    /**
     * Leaves here are plain blocks with no distance or persistent properties, unlike Minecraft's
     * leaves blocks.
     */
    private static class_4970.class_2251 leaves() {
        return class_4970.class_2251.method_9637().method_9632(0.2f).method_22488();
    }

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), new class_2248(settings));
    }

    /** Host (AbstractBlockState.isIn): whether the block is in the tag. */
    static boolean isInTag(class_2248 block, class_6862<class_2248> tag) {
        // Any tag other than these two has no members here, whereas Minecraft fills tags from data
        // packs.
        Set<class_2248> members = TAGS.get(tag);
        return members != null && members.contains(block);
    }
}
