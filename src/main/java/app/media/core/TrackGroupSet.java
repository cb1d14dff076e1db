/*
 * Fixed, read-only list of track groups, whose length is the number of groups passed in.
 */
package app.media.core;

import common.TrackGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The track groups a period exposes. */
public class TrackGroupSet {
    public final List<TrackGroup> items;
    public final int length;

    public TrackGroupSet(TrackGroup... groups) {
        // Clones the array, so later writes to the caller's array do not reach items.
        this.items = Collections.unmodifiableList(Arrays.asList(groups.clone()));
        this.length = groups.length;
    }

    public TrackGroup get(int index) {
        return items.get(index);
    }
}
