package b5;

/** Why events were dropped, with the number stored for it. */
public enum c_2 {
    INVALID_PAYLOD(5);

    public final int number;

    c_2(int number) {
        this.number = number;
    }
}
