/*
 * Forwards every key event from a dialog to SimpleDialogFragment.onCreateDialog$lambda$0 and
 * returns its result, which tells Android whether the key was consumed.
 */
package com.welsafen.uicomponents;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class SimpleDialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return SimpleDialogFragment.onCreateDialog$lambda$0(dialogInterface, i, keyEvent);
    }
}
