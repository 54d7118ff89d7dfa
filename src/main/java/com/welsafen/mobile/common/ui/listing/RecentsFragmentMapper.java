/*
 * Kotlin function over a RecentsFragment whose kind picks the call: kind 0 passes an Integer to
 * onItemPosition, any other kind passes a GridLayoutManager to configureLayoutManager; an argument
 * of another type fails the cast.
 */
package com.welsafen.mobile.common.ui.listing;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.functions.Function1;

public final class RecentsFragmentMapper implements Function1 {
    public final RecentsFragment fragment;
    public final int kind;

    public RecentsFragmentMapper(RecentsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return RecentsFragment.onItemPosition(this.fragment, (Integer) obj);
            default:
                return RecentsFragment.configureLayoutManager(this.fragment, (GridLayoutManager) obj);
        }
    }
}
