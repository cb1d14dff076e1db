package buffers;

/** A buffer configuration: its count, scale, flag and mode as given. */
public final class BufferConfig {
    public final int count;
    public final float scale;
    public final boolean flag;
    public final int mode;

    public BufferConfig(int count, float scale, boolean flag, int mode) {
        this.count = count;
        this.scale = scale;
        this.flag = flag;
        this.mode = mode;
    }
}
