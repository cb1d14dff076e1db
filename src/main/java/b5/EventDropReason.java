package b5;

/** Why events were dropped, with the number stored for it. */
public enum EventDropReason {
    INVALID_PAYLOD(5);

    public final int number;

    EventDropReason(int number) {
        this.number = number;
    }
}
