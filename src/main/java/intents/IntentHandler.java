package intents;

import android.content.Intent;

/** Handles the intents a service receives. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
