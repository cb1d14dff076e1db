package cameraimpl;

import java.util.ArrayList;
import java.util.List;

/** Collects the capture callbacks of a session configuration. */
public class Collector {
    public final Builder builder = new Builder();
    /** Callbacks for single captures only. */
    public final List<Object> outputSurfaces = new ArrayList<>();

    /** Builder of the repeating capture, with its callbacks. */
    public static class Builder {
        public final ArrayList<Object> surfaces = new ArrayList<>();
        public final G.MutableTagBundle tags = new G.MutableTagBundle();

        public void addCallback(Object callback) {
            if (!surfaces.contains(callback)) {
                surfaces.add(callback);
            }
        }
    }
}
