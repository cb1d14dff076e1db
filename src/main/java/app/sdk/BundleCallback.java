/*
 * Callback that receives one Bundle as its result.
 */
package app.sdk;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle bundle);
}
