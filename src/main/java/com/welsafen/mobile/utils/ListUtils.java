/*
 * Builds new mutable ArrayLists: empty, holding one element, or holding the given elements in
 * order.
 */
package com.welsafen.mobile.utils;

import java.util.ArrayList;
import java.util.Collections;

public final class ListUtils {
    public static <T> ArrayList<T> empty() {
        return new ArrayList<>();
    }

    /**
     * A single argument binds here rather than to the varargs overload.
     */
    public static <T> ArrayList<T> just(T element) {
        ArrayList<T> list = empty();
        list.add(element);
        return list;
    }

    public static <T> ArrayList<T> just(T... elements) {
        ArrayList<T> list = empty();
        Collections.addAll(list, elements);
        return list;
    }
}
