// Stand-in for Minecraft 1.21.1 ItemGroup (class_1761).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 field_26391;
    private final Supplier<class_1799> field_41036;
    private final class_1761.class_7914 field_41037;
    private class_1799 field_7934;
    private Collection<class_1799> field_40859 = List.of();
    private boolean updated;

    private class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_1761.class_7914 entryCollector) {
        this.field_26391 = displayName;
        this.field_41036 = iconSupplier;
        this.field_41037 = entryCollector;
    }

    public class_2561 method_7737() {
        return field_26391;
    }

    /** getIcon: made once from the icon supplier. */
    public class_1799 method_7747() {
        if (field_7934 == null) {
            field_7934 = field_41036.get();
        }
        return field_7934;
    }

    /** updateEntries: runs the entry collector; the stacks it adds become the display stacks, in order. */
    public void method_47306(class_1761.class_8128 displayContext) {
        List<class_1799> stacks = new ArrayList<>();
        field_41037.accept(displayContext, stacks::add);
        field_40859 = Collections.unmodifiableList(stacks);
        updated = true;
    }

    /** getDisplayStacks (collected on first use if updateEntries was not called yet). */
    public Collection<class_1799> method_47313() {
        if (!updated) {
            method_47306(new class_1761.class_8128(null));
        }
        return field_40859;
    }

    // Stand-in for Minecraft 1.21.1 ItemGroup.Row (class_1761.class_7915). Fabric's builder passes no row.
    public enum class_7915 {
    }

    // Stand-in for Minecraft 1.21.1 ItemGroup.DisplayContext (class_1761.class_8128).
    public record class_8128(class_7225.class_7874 comp_1253) {
    }

    // Stand-in for Minecraft 1.21.1 ItemGroup.Entries (class_1761.class_7704).
    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }

    // Stand-in for Minecraft 1.21.1 ItemGroup.EntryCollector (class_1761.class_7914).
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_1761.class_8128 displayContext, class_1761.class_7704 entries);
    }

    // Stand-in for Minecraft 1.21.1 ItemGroup.Builder (class_1761.class_7913).
    public static class class_7913 {
        private class_2561 field_41041;
        private Supplier<class_1799> field_41042 = () -> class_1799.field_8037;
        private class_1761.class_7914 field_41043 = (context, entries) -> {
        };

        public class_7913(class_1761.class_7915 row, int column) {
        }

        public class_1761.class_7913 method_47321(class_2561 displayName) {
            this.field_41041 = displayName;
            return this;
        }

        public class_1761.class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.field_41042 = iconSupplier;
            return this;
        }

        public class_1761.class_7913 method_47317(class_1761.class_7914 entryCollector) {
            this.field_41043 = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            if (field_41041 == null) {
                throw new IllegalStateException("Item group has no display name");
            }
            return new class_1761(field_41041, field_41042, field_41043);
        }
    }
}
