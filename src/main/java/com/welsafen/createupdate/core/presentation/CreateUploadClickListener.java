/*
 * Lets one click listener class serve two buttons of the upload-creation dialog, routing each
 * click and its view to the dialog's static handler chosen by kind.
 */
package com.welsafen.createupdate.core.presentation;

import android.view.View;

public final class CreateUploadClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateUploadDialogFragment owner;

    public CreateUploadClickListener(CreateUploadDialogFragment createUploadDialogFragment, int kind) {
        this.kind = kind;
        this.owner = createUploadDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        CreateUploadDialogFragment createUploadDialogFragment = this.owner;
        // Kind 0 goes to the template-options handler and every other value to the main-options
        // handler.
        switch (kind) {
            case 0:
                CreateUploadDialogFragment.onRequestTemplateOptionsClick(createUploadDialogFragment, view);
                return;
            default:
                CreateUploadDialogFragment.onRequestMainOptionsClick(createUploadDialogFragment, view);
                return;
        }
    }
}
