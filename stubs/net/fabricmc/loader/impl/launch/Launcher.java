// Stand-in launcher: does the host's part of Fabric Loader and the game (see README).
package net.fabricmc.loader.impl.launch;

import java.io.BufferedReader;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrovan.api.ParasitesAPI;
import com.solrovan.corruption.CorruptionPhase;
import mezz.jei.library.runtime.JeiRuntime;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.WorldStorage;
import net.minecraft.class_1267;
import net.minecraft.class_1268;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_2966;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import net.minecraft.class_9062;
import net.minecraft.server.MinecraftServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts the mod as Fabric Loader and the game would: loads the entrypoints named in fabric.mod.json, makes a server
 * with a flat overworld, joins the operator "Player" and ticks 20 times a second while reading console lines.
 * Tests use {@link #start(Path, boolean)} and {@link #run(String)} in-process; {@link #main} uses the same code.
 */
public final class Launcher {
    static {
        // Contract C1: logs go to System.out; set before any logger exists.
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        System.setProperty("java.awt.headless", "true"); // the client's frames are painted onto images
    }

    private static final Logger LOGGER = LoggerFactory.getLogger("FabricLoader");
    private static final String USAGE = "Lines: /<command> | as <name> <line> | join <name> | wait <ticks> | time <ticks>"
            + " | tp <x> <y> <z> | look <yaw> <pitch> | give <item> [count] [slot] | use [<entity id> | <x> <y> <z> [face]]"
            + " | break <x> <y> <z> | setblock <block> <x> <y> <z> | attack <entity id> | summon <type> <x> <y> <z>"
            + " | difficulty <peaceful|easy|normal|hard> | list [radius] | info | block <x> <y> <z> | stop | with --client: frame | click <x> <y> | tooltip <item> | tab";
    private static final String DEFAULT_PLAYER = "Player";

    private static Output output;
    /**
     * The mod's entrypoints fill static registries, so they run once per JVM: a second start in the same JVM (tests)
     * skips them and only makes a new server, like a single-player game opening a second world.
     */
    private static boolean modInitialized;
    private static boolean clientInitialized;

    private final MinecraftServer server;
    private final class_3218 world;
    private final List<String> startLines = new ArrayList<>();
    private boolean stopped;
    private boolean client;
    private class_310 mc;
    private JeiRuntime jei;

    private Launcher(MinecraftServer server) {
        this.server = server;
        this.world = server.method_30002();
    }

    public static void main(String[] args) throws InterruptedException {
        Path runDir = Path.of("run");
        boolean client = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--client")) client = true;
            else if (args[i].equals("--runDir") && i + 1 < args.length) runDir = Path.of(args[++i]);
            else {
                System.err.println("Usage: Launcher [--client] [--runDir <dir>]");
                System.exit(2);
            }
        }
        Launcher launcher = start(runDir, client);

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop"); // end of input stops the server
        }, "Console reader");
        reader.setDaemon(true);
        reader.start();

        long tickNanos = TimeUnit.MILLISECONDS.toNanos(50);
        long nextTick = System.nanoTime() + tickNanos;
        while (!launcher.isStopped()) {
            String line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
            if (line != null) {
                launcher.run(line);
            } else {
                launcher.tick();
                nextTick += tickNanos;
            }
            nextTick = Math.max(nextTick, System.nanoTime() - tickNanos); // no catching up after a `wait` or lag
        }
        System.out.flush();
        System.exit(0);
    }

    /** Loads the mod (once per JVM), makes the server and world, joins "Player" and fires the start events. */
    public static synchronized Launcher start(Path runDir, boolean client) {
        installOutput();
        List<String> printed = new ArrayList<>();
        output.capture(printed);
        try {
            Launcher launcher = startServer(runDir, client);
            launcher.startLines.addAll(printed);
            return launcher;
        } finally {
            output.capture(null);
        }
    }

    private static Launcher startServer(Path runDir, boolean client) {
        try {
            Files.createDirectories(runDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        FabricLoaderImpl.INSTANCE.setGameDir(runDir);
        class_2966.method_12851();
        if (!modInitialized) {
            modInitialized = true;
            for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        }
        if (client && !clientInitialized) {
            clientInitialized = true;
            for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        }

        MinecraftServer server = new MinecraftServer(runDir);
        WorldStorage.load(server);
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(),
                server.getCommandRegistryAccess(), class_2170.class_5364.field_25421);
        // As in the game, the server has started before the first player joins.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        Launcher launcher = new Launcher(server);
        launcher.client = client;
        if (client) launcher.jei = JeiRuntime.load(entrypoints("jei_mod_plugin"));
        launcher.join(DEFAULT_PLAYER, 4);
        server.method_5383();
        return launcher;
    }

    public MinecraftServer server() {
        return server;
    }

    /** The lines printed while this start ran (the mod's log on the first start in a JVM, the join, payloads). */
    public List<String> startLines() {
        return Collections.unmodifiableList(startLines);
    }

    public synchronized boolean isStopped() {
        return stopped;
    }

    public synchronized void tick() {
        if (stopped) return;
        server.method_3748(() -> true);
        if (mc != null) mc.method_1574();
    }

    /** Runs one console line as "Player" (ticking synchronously for `wait`) and returns the lines printed meanwhile. */
    public synchronized List<String> run(String line) {
        List<String> printed = new ArrayList<>();
        output.capture(printed);
        try {
            if (stopped) {
                System.out.println("The server has stopped.");
            } else {
                class_3222 player = server.method_3760().method_14566(DEFAULT_PLAYER);
                execute(player, line.strip());
                server.method_5383();
            }
        } catch (RuntimeException e) {
            System.out.println("[error] " + line.strip() + ": " + e);
            e.printStackTrace();
        } finally {
            output.capture(null);
        }
        return printed;
    }

    private void execute(class_3222 player, String line) {
        if (line.isEmpty()) return;
        if (line.startsWith("/")) {
            server.method_3734().method_44252(player.method_5671(), line);
            return;
        }
        String[] a = line.split("\\s+");
        try {
            switch (a[0]) {
                case "as" -> {
                    class_3222 other = a.length < 3 ? null : server.method_3760().method_14566(a[1]);
                    if (a.length < 3) usage("as <name> <line>");
                    else if (other == null) System.out.println("No player named " + a[1]);
                    else execute(other, line.split("\\s+", 3)[2]);
                }
                case "join" -> {
                    if (a.length != 2) usage("join <name>");
                    else if (server.method_3760().method_14566(a[1]) != null) System.out.println(a[1] + " has already joined");
                    else join(a[1], 0);
                }
                case "wait" -> {
                    int ticks = a.length == 2 ? Integer.parseInt(a[1]) : 1;
                    for (int i = 0; i < ticks; i++) tick();
                    System.out.println("Waited " + ticks + " ticks (tick " + server.method_3780() + ")");
                }
                case "time" -> {
                    if (a.length != 2) { usage("time <ticks>"); return; }
                    world.method_29199(Long.parseLong(a[1]));
                    System.out.println("Set the time to " + a[1]);
                }
                case "tp" -> {
                    if (a.length != 4) { usage("tp <x> <y> <z>"); return; }
                    player.method_5859(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    System.out.println("Teleported " + name(player) + " to " + pos(player));
                }
                case "look" -> {
                    if (a.length != 3) { usage("look <yaw> <pitch>"); return; }
                    player.method_36456(Float.parseFloat(a[1]));
                    player.method_36457(Float.parseFloat(a[2]));
                    System.out.println(name(player) + " looks at yaw " + a[1] + ", pitch " + a[2]);
                }
                case "give" -> give(player, a);
                case "use" -> {
                    if (a.length == 1) use(player);
                    else if (a.length == 2) useOnEntity(player, Integer.parseInt(a[1]));
                    else if (a.length == 4 || a.length == 5) useOnBlock(player, blockPos(a, 1), a.length == 5 ? a[4] : "up");
                    else usage("use [<entity id> | <x> <y> <z> [face]]");
                }
                case "break" -> {
                    if (a.length != 4) usage("break <x> <y> <z>");
                    else breakBlock(player, blockPos(a, 1));
                }
                case "setblock" -> setBlock(a);
                case "attack" -> {
                    if (a.length != 2) usage("attack <entity id>");
                    else attack(player, Integer.parseInt(a[1]));
                }
                case "summon" -> summon(a);
                case "difficulty" -> {
                    class_1267 difficulty = a.length == 2 ? class_1267.method_16691(a[1]) : null;
                    if (difficulty == null) { usage("difficulty <peaceful|easy|normal|hard>"); return; }
                    world.setDifficulty(difficulty);
                    System.out.println("The difficulty has been set to " + difficulty.method_5460());
                }
                case "list" -> list(player, a.length > 1 ? Double.parseDouble(a[1]) : 64.0);
                case "info" -> info(player);
                case "block" -> {
                    if (a.length != 4) usage("block <x> <y> <z>");
                    else System.out.println(describe(blockPos(a, 1)));
                }
                case "stop" -> stop();
                case "jei" -> {
                    if (jei == null) System.out.println("'jei' needs --client");
                    else jei.describe().forEach(System.out::println);
                }
                case "frame", "click", "tooltip", "tab" -> clientLine(a);
                default -> System.out.println("Unknown line '" + line + "'. " + USAGE);
            }
        } catch (NumberFormatException e) {
            System.out.println("Not a number in '" + line + "'. " + USAGE);
        }
    }

    private void join(String name, int permissionLevel) {
        class_3222 player = new class_3222(server, world, name);
        player.permissionLevel = permissionLevel;
        player.method_5808(0.5, 64.0, 0.5, 0.0f, 0.0f);
        WorldStorage.loadPlayer(player);
        world.method_18213(player);
        server.method_3760().addPlayer(player);
        System.out.println(name + " joined the game");
        if (client && mc == null) { // the single-player client plays as the first player
            mc = new class_310(server.method_3831().toFile(), player);
            ClientPlayNetworking.clientPlayer = player;
        }
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987,
                payload -> ServerPlayNetworking.send(player, payload), server);
    }

    private void clientLine(String[] a) {
        if (mc == null) { System.out.println("'" + a[0] + "' needs --client"); return; }
        switch (a[0]) {
            case "frame" -> {
                File file = mc.frame();
                System.out.println("Frame " + file);
                mc.field_1773.log.forEach(System.out::println);
            }
            case "click" -> {
                if (a.length != 3) usage("click <x> <y>");
                else click(Double.parseDouble(a[1]), Double.parseDouble(a[2]));
            }
            case "tooltip" -> {
                if (a.length != 2) usage("tooltip <item id>");
                else tooltip(a[1]);
            }
            default -> tab();
        }
    }

    /** A left click at GUI coordinates on the open screen. */
    private void click(double x, double y) {
        class_437 screen = mc.field_1755;
        if (screen == null) { System.out.println("No screen is open"); return; }
        boolean handled = screen.method_25402(x, y, 0);
        System.out.println("Clicked " + num(x) + " " + num(y) + " on " + screen.getClass().getSimpleName()
                + (handled ? "" : ": nothing there") + (mc.field_1755 == screen ? "" : "; the screen closed"));
    }

    private void tooltip(String itemId) {
        class_2960 id = class_2960.method_12829(itemId);
        if (id == null || !class_7923.field_41178.method_10250(id)) { System.out.println("Unknown item: " + itemId); return; }
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id));
        for (class_2561 line : stack.method_7950(class_1792.class_9635.field_51353, mc.field_1724, class_1836.field_41070)) {
            List<String> formats = line.getFormatting().stream().map(class_124::method_537).toList();
            System.out.println(line.getString() + (formats.isEmpty() ? "" : " (" + String.join(", ", formats) + ")"));
        }
    }

    private void tab() {
        for (class_1761 tab : class_7923.field_44687) {
            System.out.println("Tab " + tab.method_7737().getString() + " (icon " + itemId(tab.method_7747()) + "): "
                    + tab.method_47313().size() + " stacks");
            for (class_1799 stack : tab.method_47313()) System.out.println(stack);
        }
    }

    private void give(class_3222 player, String[] a) {
        if (a.length < 2 || a.length > 4) { usage("give <item> [count] [slot]"); return; }
        class_2960 id = class_2960.method_12829(a[1]);
        if (id == null || !class_7923.field_41178.method_10250(id)) {
            System.out.println("Unknown item: " + a[1]);
            return;
        }
        int count = 1;
        String slotName = "mainhand";
        if (a.length >= 3) {
            if (a[2].chars().allMatch(Character::isDigit)) count = Integer.parseInt(a[2]);
            else slotName = a[2];
        }
        if (a.length == 4) slotName = a[3];
        class_1304 slot = switch (slotName) {
            case "mainhand" -> class_1304.field_6173;
            case "offhand" -> class_1304.field_6171;
            case "head" -> class_1304.field_6169;
            case "chest" -> class_1304.field_6174;
            case "legs" -> class_1304.field_6172;
            case "feet" -> class_1304.field_6166;
            default -> null;
        };
        if (slot == null) { usage("slot: mainhand|offhand|head|chest|legs|feet"); return; }
        class_1792 item = class_7923.field_41178.method_10223(id);
        class_1799 previous = player.method_6118(slot);
        player.method_5673(slot, new class_1799(item, count));
        if (!previous.method_7960()) player.method_31548().method_7394(previous); // what was there goes to the inventory
        System.out.println("Gave " + count + " " + id + " to " + name(player) + " (" + slotName + ")");
    }

    private void use(class_3222 player) {
        class_1268 hand = class_1268.field_5808;
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960()) { System.out.println(name(player) + " has nothing in the main hand"); return; }
        String itemId = itemId(stack);
        if (player.method_7357().method_7904(stack.method_7909())) {
            System.out.println(itemId + " is cooling down");
            return;
        }
        class_1271<class_1799> result = stack.method_7913(world, player, hand);
        class_1799 after = result.method_5466();
        if (after != stack) player.method_6122(hand, after);
        System.out.println("Used " + itemId + ": " + (result.method_5467().method_23665() ? "accepted" : "not accepted")
                + (player.method_6115() ? " (using it: finishes after its use time)" : ""));
    }

    private void useOnBlock(class_3222 player, class_2338 pos, String face) {
        class_2350 side = class_2350.method_10168(face);
        if (side == null) { usage("face: down|up|north|south|west|east"); return; }
        class_1268 hand = class_1268.field_5808;
        class_1799 stack = player.method_5998(hand);
        String itemId = itemId(stack);
        class_243 hitPos = new class_243(pos.method_10263() + 0.5 + 0.5 * side.method_10148(),
                pos.method_10264() + 0.5 + 0.5 * side.method_10164(), pos.method_10260() + 0.5 + 0.5 * side.method_10165());
        class_3965 hit = new class_3965(hitPos, side, pos, false);
        class_2680 state = world.method_8320(pos);
        class_9062 blockResult = state.method_55780(stack, world, player, hand, hit);
        if (blockResult.method_55643()) {
            System.out.println("Used " + itemId + " on " + blockId(state) + ": the block accepted it");
            return;
        }
        if (stack.method_7960()) { System.out.println("Nothing happened (empty hand)"); return; }
        if (player.method_7357().method_7904(stack.method_7909())) { System.out.println(itemId + " is cooling down"); return; }
        class_1269 itemResult = stack.method_7909().method_7884(new class_1838(player, hand, hit));
        System.out.println("Used " + itemId + " on " + blockId(state) + " (" + face + "): "
                + (itemResult.method_23665() ? "accepted" : "not accepted"));
    }

    /** As the game's interact packet: the entity's interact method with the main hand, empty or not. */
    private void useOnEntity(class_3222 player, int entityId) {
        class_1297 target = world.method_8469(entityId);
        if (target == null) { System.out.println("No entity with id " + entityId); return; }
        class_1799 stack = player.method_5998(class_1268.field_5808);
        class_1269 result = target.method_5688(player, class_1268.field_5808);
        System.out.println("Used " + (stack.method_7960() ? "empty hand" : itemId(stack)) + " on " + entityId + " "
                + typeId(target) + ": " + (result.method_23665() ? "accepted" : "not accepted"));
    }

    private void breakBlock(class_3222 player, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (world.method_22347(pos)) { System.out.println("No block at " + xyz(pos)); return; }
        class_2586 blockEntity = world.method_8321(pos);
        class_2248 block = state.method_26204();
        block.method_9576(world, pos, state, player);
        world.method_8650(pos, false);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, state, blockEntity);
        System.out.println(name(player) + " broke " + blockId(state) + " at " + xyz(pos));
    }

    private void setBlock(String[] a) {
        if (a.length != 5) { usage("setblock <block> <x> <y> <z>"); return; }
        class_2960 id = class_2960.method_12829(a[1]);
        if (id == null || !class_7923.field_41175.method_10250(id)) { System.out.println("Unknown block: " + a[1]); return; }
        class_2338 pos = blockPos(a, 2);
        world.method_8652(pos, class_7923.field_41175.method_10223(id).method_9564(), 3);
        System.out.println("Set " + xyz(pos) + " to " + describe(pos));
    }

    private void attack(class_3222 player, int entityId) {
        class_1297 target = world.method_8469(entityId);
        if (target == null) { System.out.println("No entity with id " + entityId); return; }
        class_1268 hand = class_1268.field_5808;
        class_1269 event = AttackEntityCallback.EVENT.invoker().interact(player, world, hand, target, null);
        if (event != class_1269.field_5811) { System.out.println("The attack was cancelled"); return; }
        float before = target instanceof class_1309 living ? living.method_6032() : 0.0f;
        player.method_7324(target); // PlayerEntity.attack: ATTACK_DAMAGE (+ weapon) via playerAttack, then the item's postHit
        System.out.println(name(player) + " attacked " + entityId + " " + typeId(target) + (target instanceof class_1309 living
                ? ": health " + num(before) + " -> " + num(living.method_6032()) + "/" + num(living.method_6063()) : ""));
    }

    private void summon(String[] a) {
        if (a.length != 5) { usage("summon <type> <x> <y> <z>"); return; }
        class_2960 id = class_2960.method_12829(a[1]);
        if (id == null || !class_7923.field_41177.method_10250(id)) { System.out.println("Unknown entity type: " + a[1]); return; }
        class_1299<?> type = class_7923.field_41177.method_10223(id);
        class_1297 entity = type.method_5883(world);
        if (entity == null) { System.out.println("Cannot summon " + id); return; }
        entity.method_5808(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0.0f, 0.0f);
        world.method_8649(entity);
        System.out.println("Summoned " + id + " with id " + entity.method_5628() + " at " + pos(entity));
    }

    private void list(class_3222 player, double radius) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : world.method_27909()) {
            if (player.method_5739(entity) <= radius) found.add(entity);
        }
        found.sort((x, y) -> Integer.compare(x.method_5628(), y.method_5628()));
        System.out.println(found.size() + " entities within " + num(radius) + " of " + name(player) + ":");
        for (class_1297 entity : found) {
            StringBuilder line = new StringBuilder().append(entity.method_5628()).append(' ').append(typeId(entity));
            if (entity instanceof class_3222 other) line.append(" (").append(name(other)).append(')');
            line.append(" at ").append(pos(entity));
            if (entity instanceof class_1309 living) {
                line.append(" health ").append(num(living.method_6032())).append('/').append(num(living.method_6063()));
                class_1309 target = entity instanceof class_1308 mob ? mob.method_5968() : null;
                line.append(" target ").append(target == null ? "-" : String.valueOf(target.method_5628()));
                line.append(" infection ").append(ParasitesAPI.getInfectionLevel(living))
                        .append(' ').append(ParasitesAPI.getInfectionStage(living));
            }
            System.out.println(line);
        }
    }

    private void info(class_3222 player) {
        System.out.println(name(player) + " at " + pos(player) + ", health " + num(player.method_6032()) + "/"
                + num(player.method_6063()));
        System.out.println("infection " + ParasitesAPI.getInfectionLevel(player) + " " + ParasitesAPI.getInfectionStage(player));
        List<String> effects = new ArrayList<>();
        for (class_1293 effect : player.method_6026()) {
            effects.add(class_7923.field_41174.method_10221(effect.method_5579().comp_349()) + " " + effect.method_5578()
                    + " (" + effect.method_5584() + " ticks)");
        }
        Collections.sort(effects);
        System.out.println("effects: " + (effects.isEmpty() ? "none" : String.join(", ", effects)));
        class_1799 held = player.method_6047();
        System.out.println("held: " + (held.method_7960() ? "nothing" : held.method_7947() + " " + itemId(held)));
        List<String> stacks = new ArrayList<>();
        for (int i = 0; i < 41; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960()) stacks.add(stack.method_7947() + " " + itemId(stack));
        }
        System.out.println("inventory: " + (stacks.isEmpty() ? "empty" : String.join(", ", stacks)));
        class_2338 at = player.method_24515();
        CorruptionPhase phase = ParasitesAPI.getCorruptionPhase(world, at);
        System.out.println("corruption " + ParasitesAPI.getCorruptionAt(world, at) + ", phase " + phase.id
                + " (" + phase.displayName + ") in chunk " + (at.method_10263() >> 4) + " " + (at.method_10260() >> 4));
        for (class_3213 bar : player.bossBars) {
            System.out.println("boss bar " + bar.method_5414().getString() + " " + Math.round(bar.method_5412() * 100) + "%");
        }
    }

    private void stop() {
        System.out.println("Stopping the server");
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        WorldStorage.save(server);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        stopped = true;
    }

    /** Every fabric.mod.json on the classpath, read (and announced) once. */
    private static List<JsonObject> mods;

    private static List<JsonObject> mods() throws IOException {
        if (mods != null) return mods;
        mods = new ArrayList<>();
        // Every fabric.mod.json visible to the class loader is taken as it stands, in the order
        // the class loader returns it. Unlike Fabric Loader, which resolves each mod's depends
        // entries and refuses to launch when a hard dependency is unmet, nothing here is checked
        // before the entrypoints run.
        Enumeration<URL> files = Launcher.class.getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            try (Reader in = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(in).getAsJsonObject());
            }
        }
        List<String> names = mods.stream().map(m -> m.get("id").getAsString() + " " + m.get("version").getAsString()).toList();
        LOGGER.info("Loading {} mod{}: {}", names.size(), names.size() == 1 ? "" : "s", String.join(", ", names));
        return mods;
    }

    /** Creates the entrypoint objects of that key named in every fabric.mod.json on the classpath. */
    private static List<Object> entrypoints(String key) {
        List<Object> result = new ArrayList<>();
        try {
            for (JsonObject mod : mods()) {
                JsonObject all = mod.getAsJsonObject("entrypoints");
                if (all == null || !all.has(key)) continue;
                for (JsonElement entry : all.getAsJsonArray(key)) {
                    // Only a class name is taken from an entry, and the object is built through
                    // that class's no-argument constructor; an entry's adapter field is ignored.
                    // Fabric Loader's default language adapter also accepts Class::field and
                    // Class::method values, which would fail here in Class.forName.
                    String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                    result.add(Class.forName(className).getDeclaredConstructor().newInstance());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the " + key + " entrypoint", e);
        }
        return result;
    }

    private static void usage(String form) {
        System.out.println("Usage: " + form);
    }

    private static class_2338 blockPos(String[] a, int from) {
        return new class_2338(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
    }

    private static String name(class_3222 player) {
        return player.method_5477().getString();
    }

    private static String num(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String pos(class_1297 entity) {
        return num(entity.method_23317()) + " " + num(entity.method_23318()) + " " + num(entity.method_23321());
    }

    private static String xyz(class_2338 pos) {
        return pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260();
    }

    private static String typeId(class_1297 entity) {
        return String.valueOf(class_7923.field_41177.method_10221(entity.method_5864()));
    }

    private static String itemId(class_1799 stack) {
        return String.valueOf(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    private static String blockId(class_2680 state) {
        return String.valueOf(class_7923.field_41175.method_10221(state.method_26204()));
    }

    /** The block state at pos (its toString: id and [properties]), and whether it has a block entity. */
    private String describe(class_2338 pos) {
        return xyz(pos) + ": " + world.method_8320(pos) + (world.method_8321(pos) != null ? " (block entity)" : "");
    }

    private static void installOutput() {
        if (output != null) return;
        output = new Output(System.out);
        System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** System.out: passes everything on, and also collects whole lines while a console line runs. */
    private static final class Output extends OutputStream {
        private final PrintStream target;
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
        private List<String> captured;

        Output(PrintStream target) {
            this.target = target;
        }

        synchronized void capture(List<String> into) {
            captured = into;
        }

        @Override
        public synchronized void write(int b) {
            target.write(b);
            collect(b);
        }

        @Override
        public synchronized void write(byte[] bytes, int offset, int length) {
            target.write(bytes, offset, length);
            for (int i = offset; i < offset + length; i++) collect(bytes[i]);
        }

        private void collect(int b) {
            if (b == '\n') {
                String line = pending.toString(StandardCharsets.UTF_8);
                if (line.endsWith("\r")) line = line.substring(0, line.length() - 1);
                if (captured != null) captured.add(line);
                pending.reset();
            } else {
                pending.write(b);
            }
        }

        @Override
        public synchronized void flush() {
            target.flush();
        }
    }
}
