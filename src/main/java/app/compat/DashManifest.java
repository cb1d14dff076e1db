package app.compat;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * A DASH manifest: its periods in order, whether it is live (dynamic), when it was published, where
 * to reload it from and the UTC timing element (scheme, value).
 */
public class DashManifest {
    /** A period, starting startMs into the stream. */
    public static final class Period {
        public final long startMs;

        public Period(long startMs) {
            this.startMs = startMs;
        }
    }

    public final List<Period> periods = new ArrayList<>();
    public boolean dynamic;
    public long publishTimeMs;
    public Uri location;
    public NamePair utcTiming;

    public Period getPeriod(int index) {
        return periods.get(index);
    }
}
