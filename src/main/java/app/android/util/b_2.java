/*
 * A serializable key pairing an access token with an application id; r_2 groups app events under
 * it.
 */
package app.android.util;

import java.io.Serializable;
import java.util.Objects;

/** The access token and application id that app events are sent with. */
public class b_2 implements Serializable {
    public final String accessToken;
    public final String applicationId;

    public b_2(String accessToken, String applicationId) {
        this.accessToken = accessToken;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        // Keys match when both fields are equal, with null equal to null, so events of one token
        // and app id share a map entry.
        return o instanceof b_2 && Objects.equals(accessToken, ((b_2) o).accessToken)
                && Objects.equals(applicationId, ((b_2) o).applicationId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps lookups in r_2's HashMap
        // consistent.
        return Objects.hash(accessToken, applicationId);
    }
}
