package app.sdk;

import android.os.Bundle;

import request.SdkException;

/**
 * Told when a login dialog completes: the returned values, or the error it ended with.
 */
public interface CompletionListener {
    void handleLoginRequest(Bundle values, SdkException error);
}
