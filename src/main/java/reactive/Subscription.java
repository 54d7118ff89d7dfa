/*
 * Link handed to a Subscriber through onSubscribe; request takes a long count, while cancel takes
 * no argument.
 */
package reactive;

public interface Subscription {
    void cancel();

    void request(long n);
}
