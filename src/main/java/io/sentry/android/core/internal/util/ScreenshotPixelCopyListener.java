package io.sentry.android.core.internal.util;

import android.graphics.Matrix;
import android.view.PixelCopy;
import android.view.View;

import io.sentry.SentryLevel;
import io.sentry.android.replay.ScreenshotRecorder;

/**
 * Kind 1: end of a replay screenshot copy; marks whether the capture worked, and on success masks
 * the copy by the view tree of the captured root view and hands it to the recorder's callback.
 */
public class ScreenshotPixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    private final ScreenshotRecorder recorder;
    private final View view;
    private final int kind;

    public ScreenshotPixelCopyListener(ScreenshotRecorder recorder, View view, int kind) {
        this.recorder = recorder;
        this.view = view;
        this.kind = kind;
    }

    /** A failed copy, or content that changed during the copy, gives no usable screenshot. */
    @Override
    public void onPixelCopyFinished(int result) {
        if (result != PixelCopy.SUCCESS) {
            recorder.options.getLogger().log(SentryLevel.INFO, "Failed to capture replay recording: %d", result);
            recorder.lastCaptureSuccessful.set(false);
            return;
        }
        if (recorder.contentChanged.get()) {
            recorder.options.getLogger().log(SentryLevel.INFO, "Failed to determine view hierarchy, not capturing");
            recorder.lastCaptureSuccessful.set(false);
            return;
        }
        // PixelCopy scales the window into the bitmap, so the masks are drawn in the same scale.
        ((Matrix) ((kotlin.Lazy) recorder.scaleMatrix).getValue()).setScale(
                recorder.screenshot.getWidth() / (float) view.getWidth(), recorder.screenshot.getHeight() / (float) view.getHeight());
        // The copy ends on the recorder's handler, so the masks are drawn there (kind 20 sets
        // lastCaptureSuccessful).
        new app.tasks.DispatchRunnable(recorder, io.sentry.android.replay.viewhierarchy.ViewHierarchyNode.fromView(view), 20).run();
    }
}
