// Stand-in for DataFixerUpper DynamicOps (com.mojang.serialization): how a codec reads and writes one data format.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    T createBoolean(boolean value);

    T createString(String value);

    T createList(Stream<T> values);

    /** A map; the codecs here only use string keys (made with createString). */
    T createMap(Map<T, T> map);

    DataResult<Number> getNumberValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<T>> getStream(T input);

    /** Stand-in simplification: the map's entries (real DFU gives a MapLike). */
    DataResult<Map<T, T>> getMap(T input);

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createLong(long value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }

    default T createIntList(IntStream values) {
        return createList(values.mapToObj(this::createInt));
    }

    default DataResult<IntStream> getIntStream(T input) {
        return getStream(input).flatMap(stream -> {
            List<T> elements = stream.toList();
            List<Integer> ints = new ArrayList<>(elements.size());
            for (T element : elements) {
                DataResult<Number> n = getNumberValue(element);
                if (n.isError()) {
                    return DataResult.error(() -> "Some elements are not ints: " + input);
                }
                ints.add(n.result().get().intValue());
            }
            return DataResult.success(ints.stream().mapToInt(Integer::intValue));
        });
    }
}
