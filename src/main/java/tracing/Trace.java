package tracing;

/**
 * Marks a traced section; sections nest and each begin needs one end on the same thread.
 */
public final class Trace {
    public static void begin(String sectionName) {
        android.os.Trace.beginSection(sectionName);
    }

    public static void end() {
        android.os.Trace.endSection();
    }
}
