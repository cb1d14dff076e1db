// Stand-in for play-services-auth-base: the IAuthManagerService binder proxy.
package com.google.android.gms.internal.auth;

import android.os.IBinder;

import ipc.BinderProxy;

public class AuthManagerServiceProxy extends BinderProxy implements AuthManagerService {
    public AuthManagerServiceProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
