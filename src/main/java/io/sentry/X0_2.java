/*
 * Declares an empty public class in this package, with no declared members.
 */
package io.sentry;

public class X0_2 {}
