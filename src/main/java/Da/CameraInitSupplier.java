package Da;

import kotlin.jvm.functions.Function0;

/** A lambda picked by kind; kind 3 gives the camera's initialization future. */
public class CameraInitSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public CameraInitSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ((E.CameraRuntime) target).initFuture;
    }
}
