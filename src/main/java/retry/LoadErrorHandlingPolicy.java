package retry;

/** How often a load of a data type is tried before it fails: 6 for a live stream (7), else 3. */
public class LoadErrorHandlingPolicy {
    public int getMinRetryCount(int dataType) {
        return dataType == 7 ? 6 : 3;
    }
}
