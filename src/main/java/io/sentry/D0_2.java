/*
 * Declares an empty public class with no fields or methods.
 */
package io.sentry;

public class D0_2 {}
