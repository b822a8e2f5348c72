// Stand-in for Minecraft 1.21.1 ItemStack (class_1799).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799((Void) null);

    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    private class_1799(Void unused) {
        this.item = null;
        this.count = 0;
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getItem: AIR for an empty stack. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public void method_7933(int amount) {
        method_7939(count + amount);
    }

    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    public int method_7914() {
        // Read from the item's settings only; Minecraft reads the stack's max stack size
        // component, so there a stack can differ from its item.
        return method_7909().method_7882();
    }

    public boolean method_7946() {
        return method_7914() > 1 && (!method_7963() || !method_7986());
    }

    public boolean method_7963() {
        return !method_7960() && item.maxDamage() > 0;
    }

    public boolean method_7986() {
        return method_7963() && damage > 0;
    }

    public int method_7919() {
        return damage;
    }

    /** setDamage: kept within 0..maxDamage. */
    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, method_7936()));
    }

    public int method_7936() {
        return method_7960() ? 0 : item.maxDamage();
    }

    /**
     * damage: adds wear on the server unless the holder is a creative player; the stack breaks
     * (one item used up) when the damage reaches the maximum.
     */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (entity.method_37908().field_9236 || amount <= 0 || !method_7963()) {
            return;
        }
        if (entity instanceof class_1657 player && player.method_31549().field_7477) {
            return;
        }
        // The amount is used as given; Minecraft first lets enchantments such as Unbreaking reduce
        // it and sends the holder the equipment break status.
        int newDamage = damage + amount;
        method_7974(newDamage);
        if (newDamage >= method_7936()) {
            method_7934(1);
            damage = 0;
        }
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    public class_1799 method_7910(class_1937 world, class_1309 user) {
        return method_7909().method_7861(this, world, user);
    }

    public int method_7935(class_1309 user) {
        return method_7909().method_7881(this, user);
    }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) {
            item.method_7888(this, world, entity, slot, selected);
        }
    }

    public boolean method_7979(class_1309 target, class_1657 player) {
        return method_7909().method_7873(this, target, player);
    }

    public void method_59979(class_1309 target, class_1657 player) {
        method_7909().method_59978(this, target, player);
    }

    public boolean method_7958() {
        return method_7909().method_7886(this);
    }

    public class_2561 method_7964() {
        return method_7909().method_7848();
    }

    /** getTooltip: the name, the item's lines, then Fabric's ItemTooltipCallback. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        // Only the name and the item's own lines come before the Fabric callback; Minecraft also
        // adds lines for components such as enchantments and attribute modifiers.
        lines.add(method_7964());
        method_7909().method_7851(this, context, lines, type);
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        // Only values set on this stack are returned; Minecraft's stack also answers with its
        // item's default components, such as max stack size, where this gives null.
        return (T) components.get(type);
    }

    /** set: returns the previous value; null removes the component. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) {
            return null;
        }
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    /**
     * encode: {id, count, components: {component id: value}}; component values (and the damage, as
     * "minecraft:damage") are kept as the JSON text of their codec's encoding. The lookup is not needed here.
     */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        if (method_7960()) {
            throw new IllegalStateException("Cannot encode empty ItemStack");
        }
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        nbt.method_10569("count", count);
        class_2487 saved = new class_2487();
        // Damage is a field written as a string, and each component becomes its codec's JSON text
        // in a string tag; Minecraft writes components, damage included, as NBT values through the
        // stack codec.
        if (damage > 0) {
            saved.method_10582("minecraft:damage", Integer.toString(damage));
        }
        for (Map.Entry<class_9331<?>, Object> entry : components.entrySet()) {
            String json = encodeComponent(entry.getKey(), entry.getValue());
            class_2960 id = class_7923.field_49658.method_10221(entry.getKey());
            if (json != null && id != null) {
                saved.method_10582(id.toString(), json);
            }
        }
        if (!saved.method_33133()) {
            nbt.method_10566("components", saved);
        }
        return nbt;
    }

    @SuppressWarnings("unchecked")
    private static <T> String encodeComponent(class_9331<T> type, Object value) {
        Codec<T> codec = type.method_57875();
        if (codec == null) {
            return null;
        }
        return codec.encodeStart(JsonOps.INSTANCE, (T) value).result().map(JsonElement::toString).orElse(null);
    }

    /** fromNbtOrEmpty: the stack method_57358 wrote; EMPTY when the id is missing or unknown. */
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        if (!nbt.method_10545("id")) {
            return field_8037;
        }
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41178.method_10250(id)) {
            return field_8037;
        }
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(id), nbt.method_10550("count"));
        class_2487 saved = nbt.method_10562("components");
        for (String key : saved.method_10541()) {
            String json = saved.method_10558(key);
            if (key.equals("minecraft:damage")) {
                stack.damage = Integer.parseInt(json);
                continue;
            }
            class_2960 typeId = class_2960.method_12829(key);
            class_9331<?> type = typeId == null ? null : class_7923.field_49658.method_10223(typeId);
            if (type != null && type.method_57875() != null) {
                type.method_57875().parse(JsonOps.INSTANCE, JsonParser.parseString(json)).result()
                        .ifPresent(value -> stack.components.put(type, value));
            }
        }
        return stack;
    }

    public class_1799 method_7972() {
        return method_46651(method_7947());
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    public class_1799 method_51164() {
        class_1799 copy = method_7972();
        method_7939(0);
        return copy;
    }

    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (!method_7984(a, b)) {
            return false;
        }
        if (a.method_7960() && b.method_7960()) {
            return true;
        }
        return a.damage == b.damage && Objects.equals(a.components, b.components);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
