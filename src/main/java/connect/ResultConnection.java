package connect;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import java.util.function.Consumer;

/**
 * A connection to the Zalo app's platform service; its reply (or null) goes to the listener.
 */
public class ResultConnection implements ServiceConnection {
    public final Context context;
    public final int resultWhat;
    public final Consumer<Bundle> listener;

    public ResultConnection(Context context, int resultWhat, Consumer<Bundle> listener) {
        this.context = context;
        this.resultWhat = resultWhat;
        this.listener = listener;
    }

    public void deliverResult(Bundle result) {
        this.listener.accept(result);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        deliverResult(null);
    }
}
