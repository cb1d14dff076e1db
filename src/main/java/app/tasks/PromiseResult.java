package app.tasks;

/** The encoder a configured session gives. */
public interface PromiseResult {
}
