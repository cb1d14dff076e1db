package n7;

/** Creates a component from its dependencies. */
public interface c_2 {
    Object k(x.m0_2 container);
}
