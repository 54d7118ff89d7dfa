/*
 * Lets one DialogInterface.OnKeyListener class serve three dialog fragment types. The constructor
 * stores a fragment and a numeric selector. onKey casts the fragment to the type that selector
 * picks, forwards all key arguments to a static method of that type, and returns its boolean as
 * the consumed flag.
 */
package com.welsafen.aiassistant.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog;
import com.pspdfkit.ui.AnnotationCreatorInputDialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    /**
     * Ids 0 and 1 pick fixed types and any other value falls to the default branch; it must agree
     * with the runtime type of dialogFragment, or the cast throws ClassCastException.
     */
    public final int dispatchId;
    public final DialogFragment dialogFragment;

    public DialogKeyListener(DialogFragment dialogFragment, int dispatchId) {
        this.dispatchId = dispatchId;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Routes the key event to the dialog type selected by dispatchId
        switch (this.dispatchId) {
            case 0:
                return NegativeFeedbackDialog.onDialogKey((NegativeFeedbackDialog) this.dialogFragment, dialogInterface, keyCode, keyEvent);
            case 1:
                return ActionsSheetDialog.onBackKeyPressed((ActionsSheetDialog) this.dialogFragment, dialogInterface, keyCode, keyEvent);
            default:
                return AnnotationCreatorInputDialogFragment.b((AnnotationCreatorInputDialogFragment) this.dialogFragment, dialogInterface, keyCode, keyEvent);
        }
    }
}
