package json;

/** Creates a new instance of one type. */
public interface ObjectFactory {
    Object createInstance();
}
