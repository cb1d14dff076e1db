/*
 * Static wrappers that each make a single Android platform call for job scheduling, content
 * queries, audio focus or locale ranges. No state is kept, and the methods do not depend on one
 * another.
 */
package app.sdk;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.Locale;

public abstract class AndroidApiHelper {

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static Cursor queryContent(ContentResolver contentResolver, Uri uri, String[] projection, Bundle bundle) {
        // The bundle overload of ContentResolver.query is called with a null cancellation signal,
        // so this query cannot be cancelled through this call.
        return contentResolver.query(uri, projection, bundle, null);
    }

    public static AudioFocusRequest.Builder setAcceptsDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // Delayed focus gain is always switched on, and the same builder is returned so callers
        // can keep chaining.
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static Locale.LanguageRange createLanguageRange(String range) {
        return new Locale.LanguageRange(range);
    }

    public static void noop() {
    }

    public static void enqueueJob(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // The focus result that the platform returns is discarded.
        audioManager.requestAudioFocus(audioFocusRequest);
    }
}
