package accountauth;

import android.os.IBinder;
import android.os.RemoteException;

import java.io.IOException;

/** A call made on a bound service's binder. */
public interface MediaEventListener {
    Object callService(IBinder binder) throws RemoteException, IOException;
}
