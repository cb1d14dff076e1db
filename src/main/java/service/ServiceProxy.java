package service;

import android.os.IBinder;

/** Proxy of a remote service interface: its descriptor and binder. */
public class ServiceProxy {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
