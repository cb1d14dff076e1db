package app.components;

import java.util.function.Supplier;

/** Makes its value on the first get and returns the same one after. */
public class ExecutorRegistry {
    private final Supplier<?> provider;
    private volatile Object instance;

    public ExecutorRegistry(Supplier<?> provider) {
        this.provider = provider;
    }

    public Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    instance = result = provider.get();
                }
            }
        }
        return result;
    }
}
