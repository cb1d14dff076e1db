package F9;

import java.nio.ByteBuffer;

import messaging.BinaryReply;

/**
 * The FocusMeteringActionBuilder API. Calls arrive by kind: 0 creates a builder, 1 withMode, 2 addPoint,
 * 3 addPointWithMode, 4 disableAutoCancel, 5 build.
 */
public abstract class g_2 {
    public final i0_2 a_3;

    public g_2(i0_2 registrar) {
        a_3 = registrar;
    }

    public abstract void a(int kind, ByteBuffer message, BinaryReply reply);
}
