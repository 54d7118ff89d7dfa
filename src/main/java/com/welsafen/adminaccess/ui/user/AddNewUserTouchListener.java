/*
 * Answers touch events by returning the result of one of four static handlers, picked by the int
 * given at construction. The boolean returned tells Android whether the touch was consumed.
 */
package com.welsafen.adminaccess.ui.user;

import android.view.MotionEvent;
import android.view.View;

import com.welsafen.mobile.directory.FragmentDirectory;
import com.google.android.material.search.SearchView;

public final class AddNewUserTouchListener implements View.OnTouchListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;

    public AddNewUserTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return AddNewUserFragment.onMessageTouched(view, motionEvent);
            case 1:
                return FragmentDirectory.consumeOverlayTouch(view, motionEvent);
            case 2:
                return FragmentDirectory.consumeTouchEvent(view, motionEvent);
            // Any value other than 0, 1 or 2 reaches this SearchView handler.
            default:
                return SearchView.i(view, motionEvent);
        }
    }
}
