package app.sdk;

/** The sdk id and private key the device-tracking service hands out. */
public final class SdkCredentials {
    public String sdkId;
    public String privateKey;

    @Override
    public String toString() {
        return "sdkId: " + sdkId + ", privateKey: " + privateKey;
    }
}
