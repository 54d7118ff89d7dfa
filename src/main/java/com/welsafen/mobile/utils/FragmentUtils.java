/*
 * Returns a manager's fragments as a new list with null entries dropped, so callers can iterate
 * without null checks.
 */
package com.welsafen.mobile.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FragmentUtils {

    public static List<Fragment> getFragments(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();

        // The null case returns the immutable Collections.emptyList, whereas the other path
        // returns a mutable copy.
        if (fragments == null) {
            return Collections.emptyList();
        } else {
            return removeNullElements(fragments);
        }
    }

    /**
     * Copies first, then removes through the iterator. This leaves the input list untouched and
     * avoids ConcurrentModificationException. E.g. [a, null, b] gives [a, b].
     */
    public static <T> List<T> removeNullElements(List<T> list) {
        List<T> clone = new ArrayList<>(list);

        for (Iterator<T> it = clone.iterator(); it.hasNext(); ) {
            T item = it.next();

            if (item == null) {
                it.remove();
            }
        }

        return clone;
    }
}
