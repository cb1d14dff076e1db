package monitor;

import java.util.ArrayList;
import java.util.List;

/** Keeps the capture-request futures that have not finished yet. */
public class RequestMonitor {
    public final List<Object> pendingRequests = new ArrayList<>();
}
