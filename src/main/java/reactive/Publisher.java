/*
 * Source of items of type T; subscribe attaches a Subscriber that accepts T or a supertype.
 */
package reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> s);
}
