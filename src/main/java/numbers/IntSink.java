package numbers;

/** Keeps the last int given to it. */
public final class IntSink {
    public int value;

    public IntSink(int value) {
        this.value = value;
    }

    public void accept(int value) {
        this.value = value;
    }
}
