package remote;

import apiclient.ApiClient;
import M6.CompletableTask;

/** A call made through a client's remote service; it completes the task source. */
public interface RemoteCall {
    void transactParcel(ApiClient client, CompletableTask source) throws android.os.RemoteException;
}
