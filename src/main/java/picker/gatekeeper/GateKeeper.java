/*
 * Immutable pairing of a name with a boolean, compared and hashed by both fields.
 */
package picker.gatekeeper;

import checks.Checks;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        // The name is checked before any field is assigned.
        Checks.requireParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        if (!Checks.areEqual(this.name, gateKeeper.name)) {
            return false;
        }
        return this.value == gateKeeper.value;
    }

    @Override
    public final int hashCode() {
        // The name's hash times 31, plus 1 for true or 0 for false; a name hashing to 10 with
        // value true gives 311.
        return (this.name.hashCode() * 31) + (this.value ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "GateKeeper(name=" + this.name + ", value=" + this.value + ")";
    }
}
