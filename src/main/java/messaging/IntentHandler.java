package messaging;

import android.content.Intent;

import java.util.function.Consumer;

/** Handles the intents it is given. */
public class IntentHandler {
    private final Consumer<Intent> handler;

    public IntentHandler(Consumer<Intent> handler) {
        this.handler = handler;
    }

    public void handle(Intent intent) {
        handler.accept(intent);
    }
}
