// Stand-in for the Facebook app's platform service (PlatformServiceClient): once bound, the listener gets no result.
package app.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Asks the installed Facebook app's platform service; the listener is told the answer. The
 * service's protocol is not spoken from this app: once bound, the listener gets no result.
 */
public class ServiceClient implements ServiceConnection {
    public final Context context;
    public Listener listener;
    private boolean running;

    public ServiceClient(Context context) {
        this.context = context;
    }

    /** False when already running or when no platform service is installed. */
    public boolean start() {
        if (running) {
            return false;
        }
        Intent intent = new Intent("com.facebook.platform.PLATFORM_SERVICE").setPackage("com.facebook.katana");
        if (context.getPackageManager().resolveService(intent, 0) == null) {
            return false;
        }
        running = true;
        context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        return true;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        context.unbindService(this);
        complete(null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        complete(null);
    }

    private void complete(Bundle result) {
        if (running) {
            running = false;
            if (listener != null) {
                listener.completed(result);
            }
        }
    }

    public interface Listener {
        void completed(Bundle result);
    }
}
