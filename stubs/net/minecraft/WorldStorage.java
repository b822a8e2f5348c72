// Stand-in for Minecraft 1.21.1 world saving (LevelStorage, class_32, and the chunk/entity/player storages), plainly: the world saved under <run dir>/world as JSON.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import com.google.gson.JsonParser;
import net.minecraft.server.MinecraftServer;

/** level.json (time, changed blocks, chunk attachments, entities), data/<state>.json, playerdata/<uuid>.json. */
public final class WorldStorage {
    private WorldStorage() {
    }

    /** Saves the overworld (on stop): its level file, its dirty persistent states and its players. */
    public static void save(MinecraftServer server) {
        // Minecraft saves every dimension as compressed NBT in level.dat, region files and
        // playerdata .dat files; here only the overworld is kept, and of its chunks only the
        // blocks that changedBlocks() reports and the non-empty attachments, not whole chunks.
        class_3218 world = server.method_30002();
        class_2487 level = new class_2487();
        class_2487 blocks = new class_2487();
        class_2487 chunks = new class_2487();
        class_2487 entities = new class_2487();
        level.method_10544("Time", world.time);
        level.method_10544("TimeOfDay", world.timeOfDay);
        level.method_10582("Difficulty", world.method_8407().method_5460());
        for (class_2818 chunk : world.madeChunks()) {
            chunk.changedBlocks().forEach((pos, state) -> blocks.method_10582(
                    pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260(), state.toString()));
            class_2487 attached = new class_2487();
            chunk.fabric_writeAttachmentsToNbt(attached);
            class_1923 pos = chunk.method_12004();
            if (!attached.method_33133()) chunks.method_10566(pos.field_9181 + " " + pos.field_9180, attached);
        }
        for (class_1297 entity : world.method_27909()) {
            class_2487 nbt = new class_2487();
            if (!(entity instanceof class_3222) && entity.method_5662(nbt)) {
                entity.fabric_writeAttachmentsToNbt(nbt);
                entities.method_10566(String.valueOf(entities.method_10541().size()), nbt);
            }
        }
        level.method_10566("Blocks", blocks);
        level.method_10566("Chunks", chunks);
        level.method_10566("Entities", entities);
        write(new File(server.method_3831().toFile(), "world/level.json"), level);
        world.method_17983().method_125();
        for (class_3222 player : world.method_18456()) {
            class_2487 nbt = player.method_5647(new class_2487());
            player.fabric_writeAttachmentsToNbt(nbt);
            write(playerFile(player), nbt);
        }
    }

    /** Loads the saved level into the new server's overworld, if there is a save (persistent states load when asked). */
    public static void load(MinecraftServer server) {
        class_3218 world = server.method_30002();
        class_2487 level = read(new File(server.method_3831().toFile(), "world/level.json"));
        if (level == null) return;
        world.time = level.method_10537("Time");
        world.timeOfDay = level.method_10537("TimeOfDay");
        if (level.method_10545("Difficulty")) world.setDifficulty(class_1267.method_16691(level.method_10558("Difficulty")));
        class_2487 blocks = level.method_10562("Blocks");
        for (String key : blocks.method_10541()) {
            String[] xyz = key.split(" ");
            // Unlike the game, which reads saved chunks without block updates, each saved block is
            // set again with flags 3 (notify neighbours and listeners), so the usual update side
            // effects run on load.
            world.method_8652(new class_2338(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2])),
                    parseState(blocks.method_10558(key)), 3);
        }
        class_2487 chunks = level.method_10562("Chunks");
        for (String key : chunks.method_10541()) {
            String[] xz = key.split(" ");
            world.method_8497(Integer.parseInt(xz[0]), Integer.parseInt(xz[1])).fabric_readAttachmentsFromNbt(chunks.method_10562(key));
        }
        class_2487 entities = level.method_10562("Entities");
        for (String key : entities.method_10541()) {
            class_2487 nbt = entities.method_10562(key);
            class_1299.method_5892(nbt, world).ifPresent(entity -> {
                entity.fabric_readAttachmentsFromNbt(nbt);
                world.method_8649(entity);
            });
        }
    }

    /** A joining player's saved data, if any (position, health, inventory, attachments). */
    public static void loadPlayer(class_3222 player) {
        class_2487 nbt = read(playerFile(player));
        if (nbt == null) return;
        player.method_5651(nbt);
        player.fabric_readAttachmentsFromNbt(nbt);
    }

    /** A state as its toString() wrote it: "<block id>[name=value,...]". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_2680 parseState(String text) {
        int open = text.indexOf('[');
        class_2680 state = class_7923.field_41175.method_10223(class_2960.method_60654(open < 0 ? text : text.substring(0, open)))
                .method_9564();
        if (open < 0) return state;
        for (String pair : text.substring(open + 1, text.length() - 1).split(",")) {
            String[] kv = pair.split("=");
            for (class_2769 property : state.values().keySet()) {
                for (Object value : property.method_11898()) {
                    if (property.method_11899().equals(kv[0]) && property.method_11901((Comparable) value).equals(kv[1])) {
                        state = state.method_11657(property, (Comparable) value);
                    }
                }
            }
        }
        return state;
    }

    private static File playerFile(class_3222 player) {
        return new File(player.field_13995.method_3831().toFile(), "world/playerdata/" + player.method_5667() + ".json");
    }

    static class_2487 read(File file) {
        try {
            return file.isFile() ? class_2487.fromJson(JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject()) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void write(File file, class_2487 nbt) {
        try {
            Files.createDirectories(file.toPath().getParent());
            Files.writeString(file.toPath(), nbt.toJson().toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
