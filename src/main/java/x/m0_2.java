package x;

/** Gives the components a factory depends on. */
public interface m0_2 {
    Object a(Class type);
}
