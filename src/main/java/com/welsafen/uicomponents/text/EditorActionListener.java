/*
 * Editor-action listener that keeps the edit field, its layout, an action id, the m_2 callback, a
 * dismiss flag and a string fixed at construction. It forwards all of them, along with each
 * event's view, action id and key event, to TextValidator.handleEditorAction and returns that
 * result.
 */
package com.welsafen.uicomponents.text;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.text.m_2;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final TextInputEditText editText;
    public final boolean flag;
    public final TextInputLayout layout;
    public final int actionId;
    public final m_2 onAction;
    public final boolean dismiss;
    public final String text;

    public EditorActionListener(boolean flag, TextInputEditText editText, TextInputLayout layout, int actionId, m_2 onAction, boolean dismiss, String text) {
        this.editText = editText;
        this.flag = flag;
        this.layout = layout;
        this.actionId = actionId;
        this.onAction = onAction;
        this.dismiss = dismiss;
        this.text = text;
    }

    /**
     * The boolean returned tells Android whether the action was consumed, and that decision is
     * made entirely by TextValidator.
     */
    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        return TextValidator.handleEditorAction(this.editText, this.flag, this.layout, this.actionId, this.onAction, this.dismiss, this.text, view, i, keyEvent);
    }
}
