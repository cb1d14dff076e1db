package collection;

import java.util.HashMap;

/** A small map keyed by object. */
public class SimpleArrayMap extends HashMap<Object, Object> {
}
