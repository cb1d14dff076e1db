package app.media.core;

import java.io.IOException;

/** The DASH manifest stayed stale after every reload. */
public class DashSourceError extends IOException {
}
