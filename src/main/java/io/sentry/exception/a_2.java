/*
 * An unchecked exception type that adds no members to RuntimeException.
 */
package io.sentry.exception;

public class a_2 extends RuntimeException {}
