/*
 * Routes the list fragment's click events to its arrange handler for case 0 or its add handler for
 * any other case.
 */
package com.welsafen.mobile.documentscanner.list;

import android.view.View;

public final class DocumentScannerFragmentClickListener implements View.OnClickListener {
    public final int caseIndex;

    public final DocumentScannerFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                DocumentScannerFragment.onArrangeClick(fragment, view);
                break;
            // Any index other than 0 means add.
            default:
                DocumentScannerFragment.onAddClick(fragment, view);
        }
    }

    public DocumentScannerFragmentClickListener(DocumentScannerFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }
}
