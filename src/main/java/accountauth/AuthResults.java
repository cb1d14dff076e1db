package accountauth;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

/** Reads the token service's reply. */
public final class AuthResults {
    private AuthResults() {
    }

    /** The token of the reply's "tokenDetails"; without them the reply's "Error" is thrown. */
    public static Object fromBundle(Context context, Bundle bundle) throws IOException {
        Bundle details = bundle.getBundle("tokenDetails");
        if (details != null) {
            return details.getString("token");
        }
        throw new IOException(bundle.getString("Error"));
    }
}
