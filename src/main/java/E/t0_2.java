package E;

/** An image reader that stays safe to use after it was closed. */
public class t0_2 implements G.f0_2 {
}
