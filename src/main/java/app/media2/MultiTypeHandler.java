package app.media2;

/** A handler merged from several classes; target is the object it acts for, such as an encoder. */
public class MultiTypeHandler {
    public final Object target;

    public MultiTypeHandler(Object target) {
        this.target = target;
    }
}
