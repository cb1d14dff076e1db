// Stand-in for androidx.camera:camera-video: the quirk of devices whose media server crashes when the
// codec is flushed after its input surface is removed.
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
