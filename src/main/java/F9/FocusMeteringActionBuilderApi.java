package F9;

import java.nio.ByteBuffer;

import messaging.BinaryReply;

/**
 * The FocusMeteringActionBuilder API. Calls arrive by kind: 0 creates a builder, 1 withMode, 2 addPoint,
 * 3 addPointWithMode, 4 disableAutoCancel, 5 build.
 */
public abstract class FocusMeteringActionBuilderApi {
    public final CameraXApiRegistrar pigeonRegistrar;

    public FocusMeteringActionBuilderApi(CameraXApiRegistrar registrar) {
        pigeonRegistrar = registrar;
    }

    public abstract void handleCall(int kind, ByteBuffer message, BinaryReply reply);
}
