package futures;

import completer.Completer;

/** Starts the work of a future and completes it through the given completer. */
public interface Resolver {
    /** Returns a label for the future. */
    Object attachCompleter(Completer completer) throws Exception;
}
