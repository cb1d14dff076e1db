package consumer;

/** Told of a surface output's events. */
public interface SurfaceEventConsumer {
    void accept(Object event);
}
