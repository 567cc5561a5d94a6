package com.talnodor.martian.utils;

import java.util.Map;

public class MapUtils {

    public static <K, V> void put(Map<K, V> map, K key, V value) {
        // Replaces any value already stored for the key.
        map.put(key, value);
    }
}
