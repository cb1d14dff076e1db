package render;

import java.util.ArrayList;
import java.util.List;

/** Processes camera frames with a GL renderer (session); snapshots wait until the next frame. */
public class Pipeline {
    public final GlRenderer session = new GlRenderer();
    public final List<Object> pendingSnapshots = new ArrayList<>();
}
