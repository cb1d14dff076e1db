package encoder;

/** Encoder input that comes through a surface. */
public class SurfaceInput {
}
