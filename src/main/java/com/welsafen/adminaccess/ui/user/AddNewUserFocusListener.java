/*
 * Passes focus changes, with the view and its new focus state, to one of three static handlers.
 * The two untyped objects stored at construction are cast to the types that handler needs: with 0
 * they are an edit text and an add-user binding, with 1 a focus listener and a text input layout,
 * and with any other value an email-link fragment and its binding.
 */
package com.welsafen.adminaccess.ui.user;

import android.view.View;

import com.welsafen.uicomponents.views.WelsafenTextInputLayout;
import com.welsafen.uploadlinks.ui.emaillink.EmailLinkFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.viewbinding.FragmentEmailLinkBinding;
import adminaccess.binding.AddUserBinding;

public final class AddNewUserFocusListener implements View.OnFocusChangeListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    /**
     * Cast according to kind inside onFocusChange, so a mismatched object raises
     * ClassCastException only when focus changes, not at construction.
     */
    public final Object target;
    public final Object payload;

    public AddNewUserFocusListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                AddNewUserFragment.onUsernameFocusChanged((TextInputEditText) this.target, (AddUserBinding) this.payload, view, hasFocus);
                break;
            case 1:
                WelsafenTextInputLayout.onFocusChanged((View.OnFocusChangeListener) this.target, (WelsafenTextInputLayout) this.payload, view, hasFocus);
                break;
            default:
                EmailLinkFragment.onFocusChanged((EmailLinkFragment) this.target, (FragmentEmailLinkBinding) this.payload, view, hasFocus);
                break;
        }
    }
}
