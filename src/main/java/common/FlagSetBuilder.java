/*
 * Collects int flags in a BitSet next to a kind tag.
 */
package common;

import java.util.BitSet;

/** Builds a set of int flags. */
public class FlagSetBuilder {
    public final int kind;
    public final BitSet flags = new BitSet();

    public FlagSetBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the builder for chaining; a negative flag makes BitSet throw.
     */
    public FlagSetBuilder add(int flag) {
        flags.set(flag);
        return this;
    }
}
