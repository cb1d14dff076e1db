package app.tasks;

/** A media encoder. */
public interface Encoder {
}
