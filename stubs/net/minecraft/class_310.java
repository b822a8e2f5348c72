// Stand-in for Minecraft 1.21.1 MinecraftClient (class_310): the single-player client beside the integrated server.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import javax.imageio.ImageIO;

public class class_310 implements Executor {
    private static class_310 instance;

    public final File field_1697;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_702 field_1713;
    public final class_757 field_1773;
    private final class_1041 window = new class_1041(854, 480, 2);
    private final class_898 entityRenderDispatcher = new class_898();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int frames;

    /** Host-only: the client of a single-player game, playing as that player of the integrated server. */
    public class_310(File runDirectory, class_3222 serverPlayer) {
        instance = this;
        field_1697 = runDirectory;
        field_1687 = new class_638(serverPlayer.method_37908());
        field_1724 = new class_746(field_1687, serverPlayer);
        field_1713 = new class_702(field_1687);
        field_1773 = new class_757(this);
    }

    /** getInstance (null when no client runs) */
    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    /** setScreen: the new screen is laid out for the window's scaled size. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    /** Runs the task on the client thread (queued until the client's next tick or frame). */
    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_5383() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** tick: queued tasks, the server's news about the player, the blocks' display ticks around them, the game renderer, particles. */
    public void method_1574() {
        method_5383();
        field_1724.sync();
        class_2338 pos = field_1724.method_24515();
        field_1687.method_2941(pos.method_10263(), pos.method_10264(), pos.method_10260());
        field_1773.method_3182();
        field_1713.method_3057();
    }

    /** Host: one pass of the game loop's render (queued tasks, then the game renderer), saved as a PNG. */
    public File frame() {
        method_5383();
        field_1724.sync();
        field_1773.method_3192(class_9779.field_51956, true);
        File file = new File(field_1697, "screenshots/frame-" + ++frames + ".png");
        try {
            file.getParentFile().mkdirs();
            ImageIO.write(field_1773.image, "png", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }
}
