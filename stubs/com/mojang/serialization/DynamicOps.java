// Stand-in for DataFixerUpper DynamicOps (com.mojang.serialization): how a codec reads and writes one data format.
package com.mojang.serialization;

import java.util.Map;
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
}
