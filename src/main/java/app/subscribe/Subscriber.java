/*
 * Receives the Subscription handed to it through onSubscribe.
 */
package app.subscribe;

public interface Subscriber {
    void onSubscribe(Subscription subscription);
}
