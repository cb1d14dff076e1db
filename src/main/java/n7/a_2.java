package n7;

/** A component and the factory (f) that creates it. */
public class a_2 {
    public final c_2 f;

    public a_2(c_2 factory) {
        f = factory;
    }
}
