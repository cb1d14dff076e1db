package I4;

import android.os.Bundle;

/**
 * Runs the login handlers in turn: handlerIndex is the current one, backgroundProcessingListener shows background work, and
 * result holds the answer once a handler completes.
 */
public class LoginClient {
    public Y7.BackgroundProcessingListener backgroundProcessingListener;
    public int handlerIndex;
    public Bundle result;

    /** Moves on to the next handler. */
    public void tryNextHandler() {
        handlerIndex++;
    }

    public void complete(Bundle result) {
        this.result = result;
    }
}
