package components;

import java.util.Set;
import java.util.function.Supplier;

/**
 * A component a registrar offers: its name, the types it provides, what it depends on and the
 * factory that makes its instance.
 */
public class ComponentSpec {
    public final String name;
    public final Set providedTypes;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final Supplier<?> factory;
    public final Set events;

    public ComponentSpec(String name, Set providedTypes, Set dependencies, int instantiation, int type,
            Supplier<?> factory, Set events) {
        this.name = name;
        this.providedTypes = providedTypes;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }
}
