// Stand-in for play-services-auth-base: an internal class whose static field is read to initialise it.
package com.google.android.gms.internal.auth;

public final class E_2 {
    public static int g;

    private E_2() {
    }
}
