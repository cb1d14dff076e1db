package io.sentry;

/** Collects one kind of performance data: b sets up, a writes a sample into the collection. */
public interface M_2 {
    void a(B0_2 collection);

    void b();
}
