/*
 * Declares an empty public class with no fields or methods.
 */
package io.sentry.android.core;

public class g_2 {}
