package m0;

import java.util.HashMap;

/** A small map. */
public class ArrayMap extends HashMap<Object, Object> {
}
