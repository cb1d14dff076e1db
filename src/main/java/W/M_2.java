package W;

/** A video capture use case. */
public class M_2 {
}
