package A4;

/** A client of the platform's get-token service; completedListener is told when the call completes. */
public class GetTokenClient {
    public ServiceCompletedListener completedListener;
}
