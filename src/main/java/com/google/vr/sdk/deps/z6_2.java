/*
 * Takes the iterator of the collection that x6_2.a returns for the given instance once, at
 * construction. hasNext and next delegate to it, and remove always throws
 * UnsupportedOperationException.
 */
package com.google.vr.sdk.deps;

import java.util.Iterator;

/** Read-only {@code Iterator} over the strings of an {@link x6_2}. */
public final class z6_2 implements Iterator<String> {
    private final x6_2 instance;
    private Iterator<String> iterator;

    public z6_2(x6_2 instance) {
        this.instance = instance;
        this.iterator = x6_2.a(instance).iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final String next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
