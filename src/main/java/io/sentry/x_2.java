/*
 * Declares a public class with no fields, methods or explicit constructors.
 */
package io.sentry;

public class x_2 {}
