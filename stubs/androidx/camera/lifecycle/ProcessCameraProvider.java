// Stand-in for androidx.camera:camera-lifecycle ProcessCameraProvider and its isBound.
package androidx.camera.lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProcessCameraProvider {
    private final List<Object> bound = new ArrayList<>();

    public boolean isBound(Object useCase) {
        return bound.contains(useCase);
    }

    public void unbindAll() {
        bound.clear();
    }

    /**
     * Unlike CameraX, no lifecycle owner or camera selector.
     */
    public void bindToLifecycle(Object... useCases) {
        bound.addAll(Arrays.asList(useCases));
    }
}
