/*
 * An Action for two deferred calls, chosen by type. Each constructor fixes the type and fills the
 * shared fields in its own layout. run only casts those fields back and makes the call, and it may
 * throw IOException.
 */
package com.welsafen.mobile.preview.edit;

import actions.Action;

import com.welsafen.commons.models.jaldanex.FileSyncType;
import com.pspdfkit.internal.n8_2;

import java.io.IOException;
import java.util.Set;

// Runs one of two deferred actions, selected by {@code type}.
public final class EditPdfTask implements Action {
    public final int type;

    public final Object receiver;

    public final String text;

    public final Object argument;

    public final Object extra;

    @Override
    public final void run() throws IOException {
        switch (this.type) {
            case 0:
                // Type 0 passes the text, the argument as a String and the extra as a
                // FileSyncType.
                JaldeTroPresenter.queueFileForSync((JaldeTroPresenter) this.receiver, this.text, (String) this.argument,
                        (FileSyncType) this.extra);
                return;
            default:
                // For type 1 the text field goes last, after the document and the set.
                n8_2.h((n8_2) this.receiver, (com.pspdfkit.document.c_2) this.argument, (Set) this.extra, this.text);
                return;
        }
    }

    public EditPdfTask(JaldeTroPresenter jaldeTroPresenter, String str, String str2, FileSyncType fileSyncType) {
        this.type = 0;
        this.receiver = jaldeTroPresenter;
        this.text = str;
        this.argument = str2;
        this.extra = fileSyncType;
    }

    /**
     * This constructor always sets type 1. Here the fields hold the internal target, the document,
     * the set and the text.
     */
    public EditPdfTask(n8_2 internalTarget, com.pspdfkit.document.c_2 document, Set set, String str) {
        this.type = 1;
        this.receiver = internalTarget;
        this.argument = document;
        this.extra = set;
        this.text = str;
    }
}
