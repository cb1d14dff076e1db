package G;

/** A source of camera images. */
public interface f0_2 {
}
