// Stand-in for DataFixerUpper Codec (com.mojang.serialization).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.IntStream;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean input) {
            return DataResult.success(ops.createBoolean(input));
        }

        @Override
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }

        @Override
        public String toString() {
            return "Bool";
        }
    };
    Codec<Integer> INT = number().xmap(Number::intValue, Function.identity());
    Codec<Long> LONG = number().xmap(Number::longValue, Function.identity());
    Codec<IntStream> INT_STREAM = INT.listOf().xmap(
            list -> list.stream().mapToInt(Integer::intValue), stream -> stream.boxed().toList());

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    private static Codec<Number> number() {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Number input) {
                return DataResult.success(ops.createNumeric(input));
            }

            @Override
            public <T> DataResult<Number> parse(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input);
            }
        };
    }

    /**
     * A failing element ends the whole list with only that element's message and no value, unlike
     * DataFixerUpper, whose list codec goes on and keeps the elements that did work as a partial
     * result.
     */
    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> input) {
                List<T> out = new ArrayList<>(input.size());
                for (A a : input) {
                    DataResult<T> r = element.encodeStart(ops, a);
                    if (r.isError()) {
                        return DataResult.error(() -> r.error().get().message());
                    }
                    out.add(r.result().orElse(null));
                }
                return DataResult.success(ops.createList(out.stream()));
            }

            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> out = new ArrayList<>();
                    for (T t : (Iterable<T>) stream::iterator) {
                        DataResult<A> r = element.parse(ops, t);
                        if (r.isError()) {
                            return DataResult.error(() -> r.error().get().message());
                        }
                        out.add(r.result().orElse(null));
                    }
                    return DataResult.success(out);
                });
            }

            @Override
            public String toString() {
                return "ListCodec[" + element + "]";
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
                                      Function<? super S, ? extends A> from) {
        Codec<A> base = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return base.encodeStart(ops, from.apply(input));
            }

            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return base.parse(ops, input).flatMap(a -> to.apply(a).map(s -> (S) s));
            }

            @Override
            public String toString() {
                return base + "[xmapped]";
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return field(name, false, null);
    }

    /** optionalFieldOf(name, default): missing gives the default; the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return field(name, true, defaultValue);
    }

    private MapCodec<A> field(String name, boolean optional, A defaultValue) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<T, T> input) {
                T value = input.get(ops.createString(name));
                if (value == null) {
                    return optional ? DataResult.success(defaultValue) : DataResult.error(() -> "No key " + name + " in " + input);
                }
                DataResult<A> r = codec.parse(ops, value);
                return r.isError() ? DataResult.error(() -> name + ": " + r.error().get().message()) : r;
            }

            @Override
            public <T> DataResult<Map<T, T>> encode(A input, DynamicOps<T> ops, Map<T, T> prefix) {
                if (optional && Objects.equals(input, defaultValue)) {
                    return DataResult.success(prefix);
                }
                return codec.encodeStart(ops, input).map(encoded -> {
                    prefix.put(ops.createString(name), encoded);
                    return prefix;
                });
            }

            @Override
            public String toString() {
                return "Field[" + name + ": " + codec + "]";
            }
        };
    }
}
