/*
 * Stores events in SQLite, creating the events, event_metadata and log_event_dropped tables when
 * absent. loadEvents reads a batch of events for one backend and priority. toIdList builds an SQL
 * id list from loaded events. recordLogEventDropped keeps one running count per log source and
 * reason.
 */
package f5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import Y4.EventInternal;

/**
 * Events in SQLite: events(_id, backend_name, priority, transport_name, payload),
 * event_metadata(event_id, name, value) and log_event_dropped(log_source, reason, events_dropped_count).
 */
public class SQLiteEventStore {
    public final EventStoreConfig eventStoreConfig;
    private final SQLiteDatabase db;

    public SQLiteEventStore(SQLiteDatabase db, EventStoreConfig config) {
        this.db = db;
        eventStoreConfig = config;
        // IF NOT EXISTS makes the table setup harmless on every construction.
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, transport_name TEXT, payload BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (event_id INTEGER, name TEXT, value TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    /** Up to limit events of the context, oldest first, without their metadata. */
    public ArrayList loadEvents(SQLiteDatabase database, Y4.TransportContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        // Rows match the context's backend and its priority stored as an ordinal. They are sorted
        // by _id, so the oldest come first, and capped at limit.
        Cursor cursor = database.query("events", new String[]{"_id", "transport_name", "payload"}, "backend_name = ? AND priority = ?",
                new String[]{context.backend, String.valueOf(context.eventPriority.ordinal())}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is _id, 1 is transport_name, 2 is
                // payload. Metadata starts as an empty map.
                events.add(new PersistedEvent(cursor.getLong(0), context, new EventInternal(cursor.getString(1), cursor.getBlob(2), new HashMap<>())));
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        return events;
    }

    /** The events' ids as an SQL list, such as "(1,2)". */
    public static String toIdList(Iterable events) {
        StringBuilder ids = new StringBuilder("(");
        for (Object event : events) {
            // A comma goes before every id but the first. Ids 1 and 2 give "(1,2)"; no events give
            // "()".
            if (ids.length() > 1) {
                ids.append(',');
            }
            // Every element must be a PersistedEvent, or the cast throws ClassCastException.
            ids.append(((PersistedEvent) event).rowId);
        }
        return ids.append(')').toString();
    }

    /** Adds count to the dropped events of the log source for the reason. */
    public void recordLogEventDropped(long count, b5.EventDropReason reason, String logSource) {
        String[] args = {logSource, String.valueOf(reason.number)};
        // Checks whether a row for this source and reason exists, so one row is kept per pair.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        try {
            cursor.moveToFirst();
            if (cursor.getInt(0) > 0) {
                // Adds to the stored count rather than replacing it. For example, 3 stored plus 2
                // gives 5.
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.number});
                // The finally block still closes the cursor before this return.
                return;
            }
        } finally {
            cursor.close();
        }
        // Reached only when no row matched, so the first count for the pair is inserted as is.
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.number);
        values.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, values);
    }
}
