package playlist;

import java.util.ArrayList;
import java.util.List;

/** A media source of the playlist: its uid, first window index and the periods created from it. */
public class CameraContext {
    public final Object uid;
    public final List<Object> periodIds = new ArrayList<>();
    public int indexOffset;

    public CameraContext(Object uid) {
        this.uid = uid;
    }
}
