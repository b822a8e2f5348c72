// Stand-in for Minecraft 1.21.1 GoalSelector (class_1355).
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Runs a mob's goals each tick: goals that may no longer continue stop, then (highest priority, i.e. lowest
 * number, first) goals whose controls are free or held by a lower-priority goal start, taking those controls
 * over, then every running goal ticks.
 */
public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> goalsByControl = new EnumMap<>(class_1352.class_4134.class);

    /** The profiler supplier is not used; MobEntity may pass {@code () -> null}. */
    public class_1355(Supplier<?> profiler) {
    }

    /** add: goals are kept in priority order, equal priorities in the order added */
    public void method_6277(int priority, class_1352 goal) {
        int i = this.goals.size();
        while (i > 0 && this.goals.get(i - 1).priority > priority) {
            i--;
        }
        this.goals.add(i, new Entry(priority, goal));
    }

    /** clear: removes (stopping first if running) every goal the predicate accepts */
    public void method_35113(Predicate<class_1352> predicate) {
        for (Entry entry : List.copyOf(this.goals)) {
            if (predicate.test(entry.goal)) {
                entry.stop();
                this.goals.remove(entry);
            }
        }
        this.goalsByControl.values().removeIf(entry -> !entry.running);
    }

    public void method_6275() {
        List<Entry> snapshot = List.copyOf(this.goals);
        for (Entry entry : snapshot) {
            if (entry.running && !entry.goal.method_6266()) {
                entry.stop();
            }
        }
        this.goalsByControl.values().removeIf(entry -> !entry.running);

        for (Entry entry : snapshot) {
            if (entry.running || !this.goals.contains(entry) || !this.canReplaceAll(entry) || !entry.goal.method_6264()) {
                continue;
            }
            for (class_1352.class_4134 control : entry.goal.method_6271()) {
                Entry previous = this.goalsByControl.get(control);
                if (previous != null) {
                    previous.stop();
                }
                this.goalsByControl.put(control, entry);
            }
            entry.start();
        }

        for (Entry entry : List.copyOf(this.goals)) {
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    private boolean canReplaceAll(Entry entry) {
        for (class_1352.class_4134 control : entry.goal.method_6271()) {
            Entry holder = this.goalsByControl.get(control);
            if (holder != null && holder.running
                    && !(holder.goal.method_6267() && entry.priority < holder.priority)) {
                return false;
            }
        }
        return true;
    }

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void start() {
            if (!this.running) {
                this.running = true;
                this.goal.method_6269();
            }
        }

        void stop() {
            if (this.running) {
                this.running = false;
                this.goal.method_6270();
            }
        }
    }
}
