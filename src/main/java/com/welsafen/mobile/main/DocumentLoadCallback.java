/*
 * Adapts one fixed list to two callback shapes. As a suspendable call, it hands the list and the
 * continuation to RemoteWipeSubscriber.processWipeList. As the en_2.c_2 callback, it passes the
 * list with the given DocumentView to PdfFragment.k.
 */
package com.welsafen.mobile.main;

import com.welsafen.legacy.LegacySupportCoroutine;
import com.pspdfkit.internal.en_2;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfFragment;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DocumentLoadCallback implements LegacySupportCoroutine.SuspendableCall, en_2.c_2 {
    /**
     * Set once in the constructor and read by both callbacks.
     */
    public final List items;

    public DocumentLoadCallback(List list) {
        this.items = list;
    }

    @Override // com.welsafen.legacy.LegacySupportCoroutine.SuspendableCall
    public final Object call(Continuation continuation) {
        return RemoteWipeSubscriber.processWipeList(this.items, continuation);
    }

    @Override // com.pspdfkit.internal.en_2.c_2
    public final void a(DocumentView documentView) {
        PdfFragment.k(this.items, documentView);
    }
}
