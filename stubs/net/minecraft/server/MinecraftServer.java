// Stand-in for Minecraft 1.21.1 MinecraftServer: worlds, players, commands, ticks and the task queue (contract C2).
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public class MinecraftServer implements Executor {
    private final Path runDir;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_3324 playerManager;
    private final class_7157 registryAccess = new class_7157() {
    };
    private final class_2170 commandManager;
    private final List<class_3218> worlds = new ArrayList<>();
    private final class_3218 overworld;
    private int ticks;

    /** Host-only constructor: a server whose files live under runDir (flat overworld, no players yet). */
    public MinecraftServer(Path runDir) {
        this.runDir = runDir;
        this.playerManager = new class_3324(this);
        this.commandManager = new class_2170(class_2170.class_5364.field_25421, registryAccess);
        this.overworld = new class_3218(this, class_1937.field_25179);
        worlds.add(overworld);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public int method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    /** Queues a task; it runs at the start of the next tick (or when the host runs the queue between ticks). */
    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One server tick: queued tasks, the tick counter, then each world's tick followed by END_WORLD_TICK. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        method_5383();
        ticks++;
        for (class_3218 world : worlds) {
            world.method_18765(shouldKeepTicking);
            ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        }
    }

    /** Runs the queued tasks (and those they queue): ThreadExecutor.runTasks. */
    public void method_5383() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }

    public Path method_3831() {
        return runDir;
    }

    /** Host-only: what CommandRegistrationCallback receives as the registry access. */
    public class_7157 getCommandRegistryAccess() {
        return registryAccess;
    }
}
