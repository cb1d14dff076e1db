package capture;

import android.os.Bundle;

/**
 * Describes how a trusted web activity is displayed, as a bundle of options.
 */
public interface Helper {
    Bundle createTrustedDisplayOptions();
}
