/*
 * Hands out a new, empty ImmutableListBuilder on each call.
 */
package O6;

/** Immutable list helpers. */
public final class ImmutableLists {
    private ImmutableLists() {
    }

    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder();
    }
}
