/*
 * Consumer that passes a received value to one of two helpers: case 0 gives a Long result to a
 * ContentEditingToolbar result handler, and other ids give an Integer, along with the stored
 * Runnable, to UserInterfaceController.
 */
package com.pspdfkit.internal.ui;

import functions.Consumer;

public final class ValueConsumer implements Consumer {
    public final int caseId;
    public final Object target;

    public ValueConsumer(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // The Long or Integer cast fails with ClassCastException if the upstream emits any
                // other type.
                ContentEditingToolbar.ResultHandler.handleResult((ContentEditingToolbar.ResultHandler) this.target, (Long) obj);
                return;
            default:
                UserInterfaceController.runForValue((Runnable) this.target, (Integer) obj);
                return;
        }
    }
}
