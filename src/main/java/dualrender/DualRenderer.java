package dualrender;

import render.GlRenderer;

/** A GL renderer that mixes a primary and a secondary camera texture. */
public class DualRenderer extends GlRenderer {
    public int primaryTextureId;
    public int secondaryTextureId;
}
