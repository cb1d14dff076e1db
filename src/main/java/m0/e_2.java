package m0;

import java.util.HashMap;

/** A small map. */
public class e_2 extends HashMap<Object, Object> {
}
