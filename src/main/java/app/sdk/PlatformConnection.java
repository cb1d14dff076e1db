/*
 * Service connection that hands a Bundle, or null, to its listener through deliverResult. A
 * disconnect delivers null, while a connect does nothing here.
 */
package app.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import java.util.function.Consumer;

/**
 * A connection to the Facebook app's platform service; its reply (or null) goes to the listener.
 */
public class PlatformConnection implements ServiceConnection {
    public final Context context;
    public final int replyWhat;
    public final Consumer<Bundle> listener;

    public PlatformConnection(Context context, int replyWhat, Consumer<Bundle> listener) {
        this.context = context;
        this.replyWhat = replyWhat;
        this.listener = listener;
    }

    public void deliverResult(Bundle result) {
        // Runs on the caller's thread, and the listener must accept null.
        this.listener.accept(result);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // This way the listener still hears back once the service goes away, with null in place of
        // a reply.
        deliverResult(null);
    }
}
