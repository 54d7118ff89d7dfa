/*
 * Wraps one of four static TextEditorFragment dialog helpers as a Kotlin no-argument function. A
 * caller can hold a fragment, a shared AtomicReference and a selector, then run the chosen helper
 * later through invoke.
 */
package com.welsafen.mobile.text;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * Dispatches to one of the fragment's dialog callbacks, chosen by the selector.
 */
public final class TextEditorFragmentFunction implements Function0 {

    public final int selector;

    public final TextEditorFragment fragment;

    public final AtomicReference reference;

    public TextEditorFragmentFunction(TextEditorFragment textEditorFragment, AtomicReference atomicReference, int i) {
        this.selector = i;
        this.fragment = textEditorFragment;
        this.reference = atomicReference;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        AtomicReference reference = this.reference;
        TextEditorFragment fragment = this.fragment;
        // Selectors 0 to 2 pick show loading, dismiss loading and show saving. Every other value,
        // negatives included, falls to dismiss saving, so an out-of-range selector still runs a
        // dialog call.
        switch (selector) {
            case 0:
                return TextEditorFragment.showLoadingDialog(fragment, reference);
            case 1:
                return TextEditorFragment.dismissLoadingDialog(fragment, reference);
            case 2:
                return TextEditorFragment.showSavingDialog(fragment, reference);
            default:
                return TextEditorFragment.dismissSavingDialog(fragment, reference);
        }
    }
}
