package g0;

import camerasurface.SurfaceRequest;

/** A preview shown in a TextureView; surfaceRequest is the surface request it serves. */
public class TextureViewPreview {
    public SurfaceRequest surfaceRequest;
}
