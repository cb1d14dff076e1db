package G;

/** Told when an image is available in a reader. */
public interface e0_2 {
    void b(f0_2 reader);
}
