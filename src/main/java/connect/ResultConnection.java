package connect;

import android.content.Context;
import android.os.Bundle;

import app.sdk.PlatformConnection;

import java.util.function.Consumer;

/**
 * A connection to the Zalo app's platform service; it works as a PlatformConnection whose reply
 * code is read as resultWhat.
 */
public class ResultConnection extends PlatformConnection {
    public final int resultWhat;

    public ResultConnection(Context context, int resultWhat, Consumer<Bundle> listener) {
        super(context, resultWhat, listener);
        this.resultWhat = resultWhat;
    }
}
