package video;

/** A subscriber of a collector entry. */
public class Subscriber {
}
