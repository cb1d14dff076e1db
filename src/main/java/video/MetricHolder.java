package video;

/** Holds the last measured value (the audio amplitude). */
public class MetricHolder {
    public double value;
}
