package n7;

/** Creates a component from its dependencies. */
public interface ComponentFactory {
    Object create(x.ComponentContainer container);
}
