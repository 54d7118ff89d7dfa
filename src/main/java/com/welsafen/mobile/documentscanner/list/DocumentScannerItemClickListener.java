/*
 * Routes clicks on one page row of the scanner list to static ViewHolder handlers, passing the
 * adapter, the page item and the view; the case number picks item, remove, rotate or crop.
 */
package com.welsafen.mobile.documentscanner.list;

import android.view.View;

public final class DocumentScannerItemClickListener implements View.OnClickListener {
    public final int caseIndex;

    /**
     * Despite its name this holds the adapter, which the static handlers receive first.
     */
    public final DocumentScannerAdapter holder;

    public final DocumentScannerPageItem item;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                DocumentScannerAdapter.ViewHolder.itemClick(holder, item, view);
                break;
            case 1:
                DocumentScannerAdapter.ViewHolder.removeClick(holder, item, view);
                break;
            case 2:
                DocumentScannerAdapter.ViewHolder.rotateClick(holder, item, view);
                break;
            // Any index other than 0, 1 or 2 triggers crop.
            default:
                DocumentScannerAdapter.ViewHolder.cropClick(holder, item, view);
        }
    }

    public DocumentScannerItemClickListener(DocumentScannerAdapter adapter, DocumentScannerPageItem documentScannerPageItem, int caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = adapter;
        this.item = documentScannerPageItem;
    }
}
