package f5;

/** One metadata pair of an event. */
public class MetadataEntry {
    public final String entryName;
    public final String entryValue;

    public MetadataEntry(String name, String value) {
        entryName = name;
        entryValue = value;
    }
}
