package F9;

import completer.Completer;

import java.util.function.Consumer;

/** A consumer picked by kind; kind 6 completes the completer with what it gets. */
public class CompleterConsumer implements Consumer<Object> {
    public final int kind;
    public final Completer completer;

    public CompleterConsumer(int kind, Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void accept(Object value) {
        completer.set(value);
    }
}
