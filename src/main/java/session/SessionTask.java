package session;

/** A task that acquires a session; holder.provider yields an existing session, if any. */
public class SessionTask {
    public final Holder holder;

    public SessionTask(Holder holder) {
        this.holder = holder;
    }

    public static class Holder {
        public Object provider;
    }
}
