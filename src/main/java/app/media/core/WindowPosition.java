package app.media.core;

/** Position in a specific window. */
public final class WindowPosition {

    /**
     * Must not be null: withUid, equals and hashCode all call methods on uid without a null check.
     */
    public final Object uid;
    public final int windowIndex;
    public final int periodIndex;
    public final long positionUs;
    public final int adGroupIndex;

    /**
     * Creates window position.
     *
     * @param windowUid UID of the window.
     * @see #WindowPosition(Object, int, int, long, int)
     */
    public WindowPosition(Object windowUid) {
        this(/* positionUs= */ -1L, windowUid);
    }

    /**
     * Creates window position.
     *
     * @param positionUs Position in microseconds.
     * @param windowUid UID of the window.
     * @see #WindowPosition(Object, int, int, long, int)
     */
    public WindowPosition(long positionUs, Object windowUid) {
        // -1 marks windowIndex, periodIndex and adGroupIndex as unset. hasWindowIndex only tests
        // windowIndex.
        this(
            windowUid,
            /* windowIndex= */ -1,
            /* periodIndex= */ -1,
            positionUs,
            /* adGroupIndex= */ -1);
    }

    /**
     * Creates window position.
     *
     * @param windowUid UID of the window.
     * @param positionUs Position in microseconds.
     * @param adGroupIndex Ad group index.
     * @see #WindowPosition(Object, int, int, long, int)
     */
    public WindowPosition(Object windowUid, long positionUs, int adGroupIndex) {
        this(
            windowUid, /* windowIndex= */ -1, /* periodIndex= */ -1, positionUs, adGroupIndex);
    }

    /**
     * Creates window position.
     *
     * @param windowUid UID of the window.
     * @param windowIndex Window index.
     * @param periodIndex Period index.
     * @param positionUs Position in microseconds.
     * @param adGroupIndex Ad group index.
     */
    public WindowPosition(
        Object windowUid, int windowIndex, int periodIndex, long positionUs, int adGroupIndex) {
        this.uid = windowUid;
        this.windowIndex = windowIndex;
        this.periodIndex = periodIndex;
        this.positionUs = positionUs;
        this.adGroupIndex = adGroupIndex;
    }

    /**
     * Returns this same instance when the uid is equal, so an identity comparison shows whether
     * anything changed.
     */
    public WindowPosition withUid(Object uid) {
        if (this.uid.equals(uid)) {
            return this;
        }
        return new WindowPosition(uid, windowIndex, periodIndex, positionUs, adGroupIndex);
    }

    /** Returns whether {@link #windowIndex} is set. */
    public boolean hasWindowIndex() {
        // -1 is the value the shorter constructors use for "not set".
        return windowIndex != -1;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WindowPosition)) {
            return false;
        }
        WindowPosition that = (WindowPosition) object;
        return uid.equals(that.uid)
                && windowIndex == that.windowIndex
                && periodIndex == that.periodIndex
                && positionUs == that.positionUs
                && adGroupIndex == that.adGroupIndex;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + uid.hashCode();
        result = 31 * result + windowIndex;
        result = 31 * result + periodIndex;
        // Only the low 32 bits of positionUs reach the hash. For example, 1 and 4294967297 hash
        // alike, while equals still tells them apart.
        result = 31 * result + (int) positionUs;
        result = 31 * result + adGroupIndex;
        return result;
    }
}
