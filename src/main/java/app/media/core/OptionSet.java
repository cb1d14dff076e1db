package app.media.core;

import common.TrackGroup;

import java.util.function.Function;

/** A mapping picked by kind; kind 3 gives a track group's type, and no other kind is known. */
public final class OptionSet implements Function<Object, Object> {
    public final int kind;

    public OptionSet(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object group) {
        return ((TrackGroup) group).type;
    }
}
