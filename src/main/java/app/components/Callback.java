package app.components;

/** Told whether a feature is enabled. */
public interface Callback {
    void setEnabled(boolean enabled);
}
