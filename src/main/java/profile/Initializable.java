package profile;

import java.io.Serializable;

/**
 * Told what the profile installer found and did: a diagnostic, and the result code with its data.
 */
public interface Initializable {
    void onDiagnostic();

    void onResult(int code, Serializable data);
}
