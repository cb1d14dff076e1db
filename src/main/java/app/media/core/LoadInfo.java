package app.media.core;

import java.util.concurrent.atomic.AtomicLong;

import upstream.DataSpec;

/** Describes the data being loaded. */
public class LoadInfo {
    /** Gives each load its id. */
    public static final AtomicLong idSource = new AtomicLong();
    public final DataSpec dataSpec;

    public LoadInfo() {
        this(null);
    }

    public LoadInfo(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }
}
