package mapcompat;

import java.util.HashMap;

/** A string-keyed map; kind tells which of the merged map classes it stands for. */
public class CompactMap extends HashMap<String, Object> {
    public final int kind;

    public CompactMap(int kind) {
        this.kind = kind;
    }
}
