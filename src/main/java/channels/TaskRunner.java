package channels;

import appevents.AppEvent;
import ondevice.OnDeviceProcessor;

/**
 * Work run on the SDK's executor; kind 1 sends an event for on-device processing.
 */
public class TaskRunner implements Runnable {
    private final String applicationId;
    private final AppEvent event;
    private final int kind;

    public TaskRunner(String applicationId, AppEvent event, int kind) {
        this.applicationId = applicationId;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            OnDeviceProcessor.send(applicationId, event.eventName);
        }
    }
}
