/*
 * Converts an object graph into strings, numbers, booleans, characters, lists and string-keyed
 * maps. It recurses through collections, maps and non-static, non-transient fields. visited and
 * maxDepth must be set before resolve is called.
 */
package reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

/**
 * Turns any object into plain values, lists and maps of its fields. visited holds the objects on
 * the current path: a cycle gives null, and a path deeper than maxDepth gives toString().
 */
public class ObjectResolver {
    public Set<Object> visited;
    public int maxDepth;

    public Object resolve(ILogger logger, Object value) throws Exception {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return value;
        }
        if (value instanceof Enum) {
            return value.toString();
        }
        // add returns false when the value is already on the current path, so a self-reference
        // resolves to null instead of recursing forever.
        if (!visited.add(value)) {
            logger.log(SentryLevel.INFO, "Cyclic reference detected for: %s", value);
            return null;
        }
        try {
            // Depth is the path length including this value: with maxDepth 2, an object nested
            // three levels deep gives its toString().
            if (visited.size() > maxDepth) {
                logger.log(SentryLevel.INFO, "Max depth exceeded. Calling toString() on object.");
                return value.toString();
            }
            if (value instanceof Collection) {
                List<Object> list = new ArrayList<>();
                for (Object item : (Collection<?>) value) {
                    list.add(resolve(logger, item));
                }
                return list;
            }
            Map<String, Object> map = new HashMap<>();
            if (value instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    // Keys become strings through String.valueOf, so keys with equal text
                    // overwrite each other.
                    map.put(String.valueOf(e.getKey()), resolve(logger, e.getValue()));
                }
                return map;
            }
            // Only the runtime class's own declared fields are read, not those inherited from
            // superclasses.
            for (Field field : value.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    map.put(field.getName(), resolve(logger, field.get(value)));
                }
            }
            return map;
        } finally {
            // Removing the value on the way out, even after an exception, means an object reached
            // again through a sibling branch is resolved normally rather than reported as a cycle.
            visited.remove(value);
        }
    }
}
