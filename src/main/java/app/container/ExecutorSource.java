package app.container;

/** Where a component factory gets its dependencies. */
public interface ExecutorSource {
}
