package io.sentry;

/** An image reader that forwards its images to another. */
public class i1_2 implements G.f0_2 {
}
