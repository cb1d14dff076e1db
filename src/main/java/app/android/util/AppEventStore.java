/*
 * Persists app events as one serialized r_2 in a file under the application context's files
 * directory. readAndClearStore loads and then deletes the file, so a saved batch is read once, and
 * saveEventsToDisk overwrites it. Both methods log a warning on any exception instead of throwing.
 */
package app.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import social.SdkSettings;

/** The app events file in the app's files directory. */
public final class AppEventStore {
    private AppEventStore() {
    }

    private static File file() {
        return new File(SdkSettings.getApplicationContext().getFilesDir(), "AppEventsLogger.persistedevents");
    }

    /** The saved events, which are removed from disk; none when the file is missing or unreadable. */
    public static r_2 readAndClearStore() {
        File file = file();
        // Starts as an empty store, so callers get a non-null result when the file is missing or
        // unreadable.
        r_2 events = new r_2();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                events = (r_2) in.readObject();
            } catch (Exception e) {
                android.util.Log.w("AppEventDiskStore", "Got unexpected exception while reading events", e);
            }
            // The file is deleted even after a failed read, so a corrupt file is dropped instead
            // of failing every later read.
            file.delete();
        }
        return events;
    }

    public static void saveEventsToDisk(r_2 events) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(events);
        } catch (Exception e) {
            android.util.Log.w("AppEventDiskStore", "Got unexpected exception while persisting events", e);
        }
    }
}
