/*
 * Routes clicks on a page row in the arrange list to static PageViewHolder handlers with the
 * adapter, page item and view, picking remove, rotate or crop by case number.
 */
package com.welsafen.mobile.documentscanner.list.arrange;

import android.view.View;

import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem;

public final class ArrangeItemClickListener implements View.OnClickListener {
    public final int caseIndex;

    public final PageArrangeAdapter controller;

    public final DocumentScannerPageItem item;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                PageArrangeAdapter.PageViewHolder.onRemoveClick(controller, item, view);
                break;
            case 1:
                PageArrangeAdapter.PageViewHolder.onRotateClick(controller, item, view);
                break;
            // Any index other than 0 or 1 leads to crop, so an unexpected value still crops the
            // page.
            default:
                PageArrangeAdapter.PageViewHolder.onCropClick(controller, item, view);
        }
    }

    public ArrangeItemClickListener(PageArrangeAdapter controller, DocumentScannerPageItem item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controller = controller;
        this.item = item;
    }
}
