// Stand-in for androidx.camera:camera-core (IncorrectJpegMetadataQuirk).
package androidx.camera.core.internal.compat.quirk;

/** Marks a device whose JPEG metadata is wrong; held in a quirks.QuirkSet. */
public class IncorrectJpegMetadataQuirk {
}
