package io.sentry;

/** An image reader that forwards its images to another. */
public class ForwardingImageReader implements G.ImageReaderProxy {
}
