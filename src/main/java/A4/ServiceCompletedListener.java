package A4;

import android.os.Bundle;

/** Told when a platform service call completes, with its result (null when it failed). */
public interface ServiceCompletedListener {
    void completed(Bundle result);
}
