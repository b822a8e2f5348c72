// Stand-in for DataFixerUpper RecordCodecBuilder (com.mojang.serialization.codecs): codecs for records of 3 or 7 fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** One field (getter + map codec) or, once applied, the whole record (fields + constructor). */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;
    private final List<RecordCodecBuilder<O, ?>> fields;
    private final Function<Object[], F> constructor;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec,
                               List<RecordCodecBuilder<O, ?>> fields, Function<Object[], F> constructor) {
        this.getter = getter;
        this.codec = codec;
        this.fields = fields;
        this.constructor = constructor;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec, null, null);
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        if (record.fields == null) {
            throw new IllegalArgumentException("The builder must return instance.group(...).apply(instance, ...)");
        }
        return new MapCodec<>() {
            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<T, T> input) {
                Object[] values = new Object[record.fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> r = record.fields.get(i).codec.decode(ops, input);
                    // Decoding stops at the first field that fails and reports only that field's
                    // message, whereas DataFixerUpper goes on through the other fields and joins
                    // their error messages.
                    if (r.isError()) {
                        return DataResult.error(() -> r.error().get().message());
                    }
                    values[i] = r.result().orElse(null);
                }
                return DataResult.success(record.constructor.apply(values));
            }

            @Override
            public <T> DataResult<Map<T, T>> encode(O input, DynamicOps<T> ops, Map<T, T> prefix) {
                for (RecordCodecBuilder<O, ?> field : record.fields) {
                    DataResult<Map<T, T>> r = field.encodeField(input, ops, prefix);
                    if (r.isError()) {
                        return r;
                    }
                }
                return DataResult.success(prefix);
            }

            @Override
            public String toString() {
                return "RecordCodec" + record.fields.stream().map(f -> f.codec).toList();
            }
        };
    }

    private <T> DataResult<Map<T, T>> encodeField(O input, DynamicOps<T> ops, Map<T, T> prefix) {
        return codec.encode(getter.apply(input), ops, prefix);
    }

    @SuppressWarnings("unchecked")
    private static <O> RecordCodecBuilder<O, O> record(List<RecordCodecBuilder<O, ?>> fields,
                                                       Function<Object[], O> constructor) {
        return new RecordCodecBuilder<>(null, null, fields, constructor);
    }

    public static final class Instance<O> {
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                    RecordCodecBuilder<O, T3> t3) {
            return new P3<>(List.of(t1, t2, t3));
        }

        public <T1, T2, T3, T4, T5, T6, T7> P7<O, T1, T2, T3, T4, T5, T6, T7> group(
                RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6,
                RecordCodecBuilder<O, T7> t7) {
            return new P7<>(List.of(t1, t2, t3, t4, t5, t6, t7));
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
    }

    @SuppressWarnings("unchecked")
    public record P3<O, T1, T2, T3>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> f) {
            return record(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2]));
        }
    }

    @SuppressWarnings("unchecked")
    public record P7<O, T1, T2, T3, T4, T5, T6, T7>(List<RecordCodecBuilder<O, ?>> fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<T1, T2, T3, T4, T5, T6, T7, O> f) {
            return record(fields, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5],
                    (T7) v[6]));
        }
    }
}
