package g0;

import camerasurface.SurfaceRequest;

/** A preview shown in a TextureView; h is the surface request it serves. */
public class TextureViewPreview {
    public SurfaceRequest surfaceRequest;
}
