/*
 * Marker interface with no methods for result values.
 */
package app.result;

public interface ResultValue {
}
