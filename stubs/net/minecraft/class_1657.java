// Stand-in for Minecraft 1.21.1 PlayerEntity (class_1657).
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 field_7514;
    private final class_1656 field_7503 = new class_1656();
    private final class_1796 field_7484 = new class_1796();

    /** Host-only: a player with a name (Minecraft takes a GameProfile). */
    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        this.field_7514 = new class_1661(this);
    }

    public class_1661 method_31548() {
        return field_7514;
    }

    public class_1656 method_31549() {
        return field_7503;
    }

    public class_1796 method_7357() {
        return field_7484;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    /** sendMessage: chat, or the action bar when overlay (shown by ServerPlayerEntity). */
    public void method_7353(class_2561 message, boolean overlay) {
    }

    /** tick: the living tick, then item cooldowns and each inventory stack's inventoryTick. */
    @Override
    public void method_5773() {
        super.method_5773();
        field_7484.method_7903();
        field_7514.method_7381();
    }

    /**
     * attack: hits the target with the ATTACK_DAMAGE attribute plus a held sword's damage, then the held item's
     * postHit and, when that counts, postDamageEntity (a sword wears by 1).
     */
    public void method_7324(class_1297 target) {
        class_1799 weapon = method_6047();
        float amount = (float) method_45325(class_5134.field_23721);
        if (weapon.method_7909() instanceof class_1829 sword) {
            amount += sword.attackBonus();
        }
        boolean damaged = target.method_5643(method_48923().method_48802(this), amount);
        if (damaged && target instanceof class_1309 living && weapon.method_7979(living, this)) {
            weapon.method_59979(living, this);
        }
    }

    /** dropItem: the stack thrown from the eyes as an item entity (null for an empty stack). */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        if (!method_37908().field_9236) {
            method_37908().method_8649(item);
        }
        return item;
    }

    /** readCustomDataFromNbt: the living data, then the inventory (as written by method_5652) and the selected slot. */
    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        class_2487 saved = nbt.method_10562("Inventory");
        readStacks(saved, "main.", field_7514.main);
        readStacks(saved, "armor.", field_7514.armor);
        readStacks(saved, "offhand.", field_7514.offHand);
        field_7514.field_7545 = Math.max(0, Math.min(8, nbt.method_10550("SelectedItemSlot")));
    }

    /** writeCustomDataToNbt: the living data, the inventory's non-empty stacks by slot and the selected slot. */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_2487 saved = new class_2487();
        writeStacks(saved, "main.", field_7514.main);
        writeStacks(saved, "armor.", field_7514.armor);
        writeStacks(saved, "offhand.", field_7514.offHand);
        nbt.method_10566("Inventory", saved);
        nbt.method_10569("SelectedItemSlot", field_7514.field_7545);
    }

    private static void writeStacks(class_2487 saved, String prefix, java.util.List<class_1799> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).method_7960()) {
                saved.method_10566(prefix + i, stacks.get(i).method_57358(null));
            }
        }
    }

    private static void readStacks(class_2487 saved, String prefix, java.util.List<class_1799> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            stacks.set(i, saved.method_10545(prefix + i)
                    ? class_1799.method_57359(null, saved.method_10562(prefix + i)) : class_1799.field_8037);
        }
    }

    /** getEquippedStack: hands and armor live in the inventory. */
    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (field_7514 == null) {
            return class_1799.field_8037;
        }
        if (slot == class_1304.field_6173) {
            return field_7514.method_7391();
        }
        if (slot == class_1304.field_6171) {
            return field_7514.offHand.get(0);
        }
        int armorIndex = armorIndex(slot);
        return armorIndex >= 0 ? field_7514.armor.get(armorIndex) : class_1799.field_8037;
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (field_7514 == null) {
            return;
        }
        if (slot == class_1304.field_6173) {
            field_7514.main.set(field_7514.field_7545, stack);
        } else if (slot == class_1304.field_6171) {
            field_7514.offHand.set(0, stack);
        } else {
            int armorIndex = armorIndex(slot);
            if (armorIndex >= 0) {
                field_7514.armor.set(armorIndex, stack);
            }
        }
    }

    private static int armorIndex(class_1304 slot) {
        if (slot == class_1304.field_6166) {
            return 0;
        }
        if (slot == class_1304.field_6172) {
            return 1;
        }
        if (slot == class_1304.field_6174) {
            return 2;
        }
        if (slot == class_1304.field_6169) {
            return 3;
        }
        return -1;
    }
}
