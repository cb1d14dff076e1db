package image.encode;

import android.os.Handler;
import android.os.Looper;

import messaging.MethodResult;

/** A compression request: its call arguments and the result it answers once, on the main thread. */
public class EncodeTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Call data;
    private final MethodResult result;
    private boolean replied;

    public EncodeTask(Object arguments, MethodResult result) {
        this.data = new Call(arguments);
        this.result = result;
    }

    /** Answers the request; only the first answer is delivered. */
    public void complete(Object value) {
        if (replied) {
            return;
        }
        replied = true;
        MAIN.post(() -> {
            if (result != null) {
                result.success(value);
            }
        });
    }

    /** The arguments of the call. */
    public static final class Call {
        public final Object value;

        public Call(Object value) {
            this.value = value;
        }
    }
}
