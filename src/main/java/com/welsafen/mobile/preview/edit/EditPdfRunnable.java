/*
 * A Runnable for EditPdfActivity: action 0 enters document editing, and any other value starts
 * annotation creation.
 */
package com.welsafen.mobile.preview.edit;

// Runs the activity action selected by {@code action}.
public final class EditPdfRunnable implements Runnable {
    public final int action;

    public final EditPdfActivity activity;

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                EditPdfActivity.enterDocumentEditing(this.activity);
                break;
            // Every action value other than 0, including negative values, lands here.
            default:
                EditPdfActivity.startAnnotationCreation(this.activity);
                break;
        }
    }

    public EditPdfRunnable(EditPdfActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
