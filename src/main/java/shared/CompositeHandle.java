/*
 * Carries three untyped values together in fields that cannot be reassigned. Callers cast each
 * value back to its own type.
 */
package shared;

/** Three values handed on together. */
public final class CompositeHandle {
    public final Object first;
    public final Object second;
    public final Object third;

    public CompositeHandle(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
