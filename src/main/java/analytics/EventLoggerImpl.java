package analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** App-event logger of one app id; each logged event is kept with its name under "_eventName". */
public class EventLoggerImpl {
    public final Context context;
    public final String applicationId;
    public final List<Bundle> events = new ArrayList<>();

    public EventLoggerImpl(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    public void logEvent(String eventName, Bundle parameters) {
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putString("_eventName", eventName);
        events.add(event);
    }
}
