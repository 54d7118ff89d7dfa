/*
 * Forwards an Observable subscription to one of two targets chosen by kind. For kind 0 an
 * OpenWithChooserBaseFragment emits its rows; for any other kind a TextEditorActivity copies its
 * decrypted file. The target must match the kind, or the cast fails at subscribe time.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import com.welsafen.mobile.text.TextEditorActivity;

import rx.Observable;
import rx.Subscriber;

// Runs one of several subscribe callbacks, selected by kind.
public final class DelegatingOnSubscribe implements Observable.OnSubscribe {

    public final int kind;
    public final Object target;

    public DelegatingOnSubscribe(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void call(Object subscriber) {
        switch(kind) {
            case 0: {
                OpenWithChooserBaseFragment.emitRowsTo((OpenWithChooserBaseFragment) target, (Subscriber) subscriber);
                return;
            }
            default: {
                ((TextEditorActivity) target).copyDecryptedFile((Subscriber) subscriber);
                return;
            }
        }
    }
}
