// Stand-in for play-services-auth-base: the IAuthManagerService binder proxy.
package com.google.android.gms.internal.auth;

import android.os.IBinder;

import ipc.BinderProxy;

public class q_2 extends BinderProxy implements M_2 {
    public q_2(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor);
    }
}
