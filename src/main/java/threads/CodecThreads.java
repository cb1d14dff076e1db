package threads;

import media.codec.AsyncAdapterOwner;

/**
 * Second copy of the asynchronous codec adapter; its threads are named the same way.
 */
public class CodecThreads {
    public static String threadName(int trackType, String prefix) {
        return AsyncAdapterOwner.threadName(trackType, prefix);
    }
}
