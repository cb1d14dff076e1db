/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package io.sentry.transport;

public interface f_2 {}
