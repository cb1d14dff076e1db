/*
 * Formats a constructor as its declaring class's full name followed by its parameters' simple type
 * names in parentheses, such as a.B(String, int).
 */
package jsonreflect;

import java.lang.reflect.Constructor;

/** Names a constructor for messages: class name and parameter types. */
public final class ConstructorDescriber {
    private ConstructorDescriber() {
    }

    public static String describe(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            // A comma and a space come before each name after the first.
            sb.append(i > 0 ? ", " : "").append(types[i].getSimpleName());
        }
        return sb.append(')').toString();
    }
}
