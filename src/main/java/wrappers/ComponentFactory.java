package wrappers;

import android.os.Trace;

import java.util.function.Supplier;

import components.ComponentSpec;

/**
 * Factory that makes a component through the component's own factory; kind 28 runs it inside a
 * trace section named after the component.
 */
public class ComponentFactory implements Supplier<Object> {
    private final String name;
    private final ComponentSpec component;
    private final int kind;

    public ComponentFactory(String name, ComponentSpec component, int kind) {
        this.name = name;
        this.component = component;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 28) {
            return component.factory.get();
        }
        Trace.beginSection(name);
        try {
            return component.factory.get();
        } finally {
            Trace.endSection();
        }
    }
}
