package collection;

import java.util.HashMap;

/** A map keyed by object. */
public class ParameterMap extends HashMap<Object, Object> {
}
