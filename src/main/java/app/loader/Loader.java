package app.loader;

import app.container.ExecutorSource;

/** Makes an executor component. */
public interface Loader {
    Object provideExecutor(ExecutorSource source);
}
