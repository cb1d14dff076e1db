package collect;

import java.util.LinkedHashMap;

/** A map that keeps its keys in insertion order. */
public class CompactMap<K, V> extends LinkedHashMap<K, V> {
    public static <K, V> CompactMap<K, V> create() {
        return new CompactMap<>();
    }
}
