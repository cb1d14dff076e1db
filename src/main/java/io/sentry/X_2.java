/*
 * Declares a single method, i, that takes an A1_2 hint and returns nothing.
 */
package io.sentry;

public interface X_2 {
    void i(A1_2 hint);
}
