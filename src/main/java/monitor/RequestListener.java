package monitor;

/** Listener told when one monitored request is done. */
public class RequestListener {
}
