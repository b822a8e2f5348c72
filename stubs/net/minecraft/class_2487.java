// Stand-in for Minecraft 1.21.1 NbtCompound (class_2487).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Values are kept as Integer, Long, Float, Double, Boolean, String or a nested class_2487. */
public class class_2487 implements class_2520 {
    /**
     * Insertion-ordered, so keys iterate in the order they were put, where Minecraft's compound
     * keeps a HashMap with no set order.
     */
    private final Map<String, Object> field_11515 = new LinkedHashMap<>();

    public class_2487() {
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        field_11515.forEach((k, v) -> copy.field_11515.put(k, v instanceof class_2487 c ? c.method_10707() : v));
        return copy;
    }

    public Set<String> method_10541() {
        return field_11515.keySet();
    }

    public boolean method_10545(String key) {
        return field_11515.containsKey(key);
    }

    public boolean method_33133() {
        return field_11515.isEmpty();
    }

    /**
     * Returns the element just stored, where Minecraft's put returns the element it replaced, or
     * null.
     */
    public class_2520 method_10566(String key, class_2520 element) {
        field_11515.put(key, element);
        return element;
    }

    public void method_10569(String key, int value) {
        field_11515.put(key, value);
    }

    public void method_10544(String key, long value) {
        field_11515.put(key, value);
    }

    public void method_10549(String key, double value) {
        field_11515.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        field_11515.put(key, value);
    }

    public void method_10582(String key, String value) {
        field_11515.put(key, value);
    }

    private Number number(String key) {
        Object v = field_11515.get(key);
        if (v instanceof Number n) {
            return n;
        }
        if (v instanceof Boolean b) {
            return b ? 1 : 0;
        }
        return 0;
    }

    public int method_10550(String key) {
        return number(key).intValue();
    }

    public long method_10537(String key) {
        return number(key).longValue();
    }

    public double method_10574(String key) {
        return number(key).doubleValue();
    }

    public boolean method_10577(String key) {
        return number(key).byteValue() != 0;
    }

    public String method_10558(String key) {
        return field_11515.get(key) instanceof String s ? s : "";
    }

    /** getCompound: the nested compound, or a new empty one (not stored) when there is none. */
    public class_2487 method_10562(String key) {
        return field_11515.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** Host-only: this compound as a JSON object (numbers, booleans, strings, nested objects). */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        field_11515.forEach((k, v) -> {
            if (v instanceof class_2487 c) {
                json.add(k, c.toJson());
            } else if (v instanceof Number n) {
                json.addProperty(k, n);
            } else if (v instanceof Boolean b) {
                json.addProperty(k, b);
            } else {
                json.addProperty(k, String.valueOf(v));
            }
        });
        return json;
    }

    /** Host-only: the compound toJson() wrote (integral numbers come back as int or long, others as double). */
    public static class_2487 fromJson(JsonObject json) {
        class_2487 nbt = new class_2487();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) {
                nbt.field_11515.put(e.getKey(), fromJson(v.getAsJsonObject()));
            } else if (v instanceof JsonPrimitive p) {
                if (p.isBoolean()) {
                    nbt.field_11515.put(e.getKey(), p.getAsBoolean());
                } else if (p.isNumber()) {
                    nbt.field_11515.put(e.getKey(), toNumber(p.getAsString()));
                } else {
                    nbt.field_11515.put(e.getKey(), p.getAsString());
                }
            }
        }
        return nbt;
    }

    private static Number toNumber(String text) {
        try {
            long l = Long.parseLong(text);
            return l == (int) l ? (Number) (int) l : (Number) l;
        } catch (NumberFormatException e) {
            return Double.parseDouble(text);
        }
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof class_2487 c && field_11515.equals(c.field_11515));
    }

    @Override
    public int hashCode() {
        return field_11515.hashCode();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
