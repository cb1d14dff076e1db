package A4;

/** A client of the platform's get-token service; Z is told when the call completes. */
public class N_2 {
    public M_2 Z;
}
