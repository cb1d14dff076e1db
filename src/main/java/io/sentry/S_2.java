/*
 * Declares an empty public interface with no methods to implement.
 */
package io.sentry;

public interface S_2 {}
