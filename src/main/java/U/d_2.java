package U;

/** Adapter of the virtual camera; s is the sharing node, null until the pipeline is ready. */
public class d_2 {
    public o6.k_2 s;
}
