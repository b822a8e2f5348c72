// Stand-in for Minecraft 1.21.1 Ingredient (class_1856).
package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

public final class class_1856 implements Predicate<class_1799> {
    private final class_1792[] items;

    private class_1856(class_1792[] items) {
        this.items = items;
    }

    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(class_1935::method_8389).toArray(class_1792[]::new));
    }

    @Override
    public boolean test(class_1799 stack) {
        // No items gives false; Minecraft's empty Ingredient matches empty stacks.
        for (class_1792 item : items) {
            if (stack != null && stack.method_31574(item)) {
                return true;
            }
        }
        return false;
    }
}
