// Stand-in for Minecraft 1.21.1 PlayerInventory (class_1661).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 36 main slots (0-8 the hotbar), 4 armor slots (0 feet .. 3 head) and the offhand. */
public class class_1661 {
    private static final int MAIN_SIZE = 36;
    private static final int HOTBAR_SIZE = 9;

    final List<class_1799> main = new ArrayList<>(Collections.nCopies(MAIN_SIZE, class_1799.field_8037));
    final List<class_1799> armor = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));
    final List<class_1799> offHand = new ArrayList<>(Collections.nCopies(1, class_1799.field_8037));
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < HOTBAR_SIZE ? main.get(field_7545) : class_1799.field_8037;
    }

    /** getStack: 0-35 main, 36-39 armor, 40 offhand. */
    public class_1799 method_5438(int slot) {
        // A slot above 40 gives the offhand stack here, unlike Minecraft, which gives the empty
        // stack for any slot past the inventory.
        return slot < MAIN_SIZE ? main.get(slot) : slot < MAIN_SIZE + 4 ? armor.get(slot - MAIN_SIZE) : offHand.get(0);
    }

    /** getEmptySlot: the first empty main slot, or -1. */
    public int method_7376() {
        for (int i = 0; i < main.size(); i++) {
            if (main.get(i).method_7960()) {
                return i;
            }
        }
        return -1;
    }

    /** getOccupiedSlotWithRoomForStack: the main hand, then the offhand (40), then main 0..35; -1 if none. */
    public int method_7390(class_1799 stack) {
        if (hasRoomFor(method_7391(), stack)) {
            return field_7545;
        }
        if (hasRoomFor(offHand.get(0), stack)) {
            return 40;
        }
        for (int i = 0; i < main.size(); i++) {
            if (hasRoomFor(main.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean hasRoomFor(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && existing.method_7946() && class_1799.method_31577(existing, stack)
                && existing.method_7947() < existing.method_7914();
    }

    private class_1799 slotStack(int slot) {
        return slot == 40 ? offHand.get(0) : main.get(slot);
    }

    /** insertStack: into the inventory, the given stack shrinking by what went in; true when all of it went in. */
    public boolean method_7394(class_1799 stack) {
        return method_7367(-1, stack);
    }

    /** insertStack into a main slot (-1: anywhere); true when all of the stack went in. */
    public boolean method_7367(int slot, class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        if (slot >= 0) {
            class_1799 existing = main.get(slot);
            if (existing.method_7960()) {
                main.set(slot, stack.method_51164());
                return true;
            }
            if (hasRoomFor(existing, stack)) {
                int moved = Math.min(stack.method_7947(), existing.method_7914() - existing.method_7947());
                existing.method_7933(moved);
                stack.method_7934(moved);
            }
            return stack.method_7960();
        }
        if (stack.method_7946()) {
            int target;
            while (!stack.method_7960() && (target = method_7390(stack)) >= 0) {
                class_1799 existing = slotStack(target);
                int moved = Math.min(stack.method_7947(), existing.method_7914() - existing.method_7947());
                existing.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        int empty;
        while (!stack.method_7960() && (empty = method_7376()) >= 0) {
            int moved = Math.min(stack.method_7947(), stack.method_7914());
            main.set(empty, stack.method_46651(moved));
            stack.method_7934(moved);
        }
        // A stack that does not fit gives false even in creative mode, unlike Minecraft, which
        // then empties the stack and gives true.
        return stack.method_7960();
    }

    /** updateItems: each stack's inventoryTick (main slots with selected = the main hand slot). */
    public void method_7381() {
        class_1937 world = field_7546.method_37908();
        for (int i = 0; i < main.size(); i++) {
            class_1799 stack = main.get(i);
            if (!stack.method_7960()) {
                stack.method_7917(world, field_7546, i, i == field_7545);
            }
        }
        for (int i = 0; i < armor.size(); i++) {
            class_1799 stack = armor.get(i);
            if (!stack.method_7960()) {
                // Armor stacks always get selected false here, unlike Minecraft, which passes true
                // for any list's slot whose index equals the selected slot.
                stack.method_7917(world, field_7546, i, false);
            }
        }
        class_1799 off = offHand.get(0);
        if (!off.method_7960()) {
            off.method_7917(world, field_7546, 0, false);
        }
    }
}
