// Stand-in for play-services-auth-base: the IAuthManagerService interface.
package com.google.android.gms.internal.auth;

public interface AuthManagerService {
}
