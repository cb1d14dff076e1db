package app.listen;

/** Maps one value to another. */
public interface Listenable {
    Object apply(Object input);
}
