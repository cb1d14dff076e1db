package A0;

import java.util.Comparator;

import I3.LocalMedia;

/** Orders media; kind 17 puts the most recently added first. */
public class MediaDateComparator implements Comparator<Object> {
    public final int kind;

    public MediaDateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((LocalMedia) second).dateAdded, ((LocalMedia) first).dateAdded);
    }
}
