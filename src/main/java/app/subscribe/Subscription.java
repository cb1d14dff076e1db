/*
 * Marker interface with no methods, passed to Subscriber.onSubscribe.
 */
package app.subscribe;

public interface Subscription {
}
