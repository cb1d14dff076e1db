package app.dispatch;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/** An intent sent to a bound service; completion finishes when the service is done with it. */
public class ServiceBindRequest {
    public final Intent intent;
    public final CompletableFuture<Object> completion = new CompletableFuture<>();

    public ServiceBindRequest(Intent intent) {
        this.intent = intent;
    }
}
