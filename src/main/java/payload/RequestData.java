package payload;

import android.os.Parcel;
import android.os.Parcelable;

/** Telemetry request sent to a service: the API version it was made with. */
public class RequestData implements Parcelable {
    public final int apiVersion;

    public RequestData(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(apiVersion);
    }
}
