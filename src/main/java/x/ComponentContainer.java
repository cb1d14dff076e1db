package x;

/** Gives the components a factory depends on. */
public interface ComponentContainer {
    Object get(Class type);
}
