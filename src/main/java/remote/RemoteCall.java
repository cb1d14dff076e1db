package remote;

import apiclient.ApiClient;
import M6.r_2;

/** A call made through a client's remote service; it completes the task source. */
public interface RemoteCall {
    void transactParcel(ApiClient client, r_2 source) throws android.os.RemoteException;
}
