package service;

import apiclient.ApiClient;

/** Client of a bound remote service; the service is there only while connected. */
public class ServiceClient implements ApiClient {
    private Object service;

    public void onConnected(Object service) {
        this.service = service;
    }

    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
