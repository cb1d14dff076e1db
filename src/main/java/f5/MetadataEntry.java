package f5;

/** One metadata pair of an event. */
public class MetadataEntry {
    public final String a;
    public final String b;

    public MetadataEntry(String name, String value) {
        a = name;
        b = value;
    }
}
