package binding;

import java.util.function.Consumer;

/** Passes the source's current value on to the sink. */
public class ValueForwarder {
    public final Source source;
    public final Consumer<Object> sink;

    public ValueForwarder(Source source, Consumer<Object> sink) {
        this.source = source;
        this.sink = sink;
    }

    public interface Source {
        Object current();
    }
}
