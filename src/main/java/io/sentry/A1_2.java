/*
 * Declares an empty public class with no fields or methods.
 */
package io.sentry;

public class A1_2 {}
