package app.tasks;

import v4.CaptureFiles;

/**
 * A media encoder. state is its state's ordinal + 1; 8 is ERROR. An error moves it to ERROR once,
 * keeping the first error's code (1 codec, 0 other).
 */
public class ErrorReporter implements PromiseResult {
    public String tag = "Encoder";
    public int state = 1;
    public int errorCode = -1;

    public void report(int error, String message, Throwable cause) {
        if (state == 8) {
            CaptureFiles.debug(tag, "Get more than one error: " + message + "(" + error + ")");
            return;
        }
        CaptureFiles.error(tag, message, cause);
        errorCode = error;
        state = 8;
    }
}
