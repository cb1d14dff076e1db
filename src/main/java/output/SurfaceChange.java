package output;

import render.SurfaceProvider;

/** A surface output asks its user to stop using the surface. */
public class SurfaceChange {
    public final SurfaceProvider provider;

    public SurfaceChange(SurfaceProvider provider) {
        this.provider = provider;
    }
}
