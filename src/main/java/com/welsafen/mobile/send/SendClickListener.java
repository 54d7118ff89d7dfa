/*
 * Single View.OnClickListener type that dispatches to one of seven SendLinkView click handlers,
 * chosen by the index given at construction, so one class can serve several buttons.
 */
package com.welsafen.mobile.send;

import android.view.View;

public final class SendClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final SendLinkView owner;

    public SendClickListener(SendLinkView owner, int index) {
        this.actionIndex = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = this.actionIndex;
        SendLinkView owner = this.owner;
        // Index 0 copies, 1 sends, 2 opens contacts, 3 retries restrictions, 4 closes the tooltip
        // and 5 shows more options; 6 or any other value hides more options.
        switch (index) {
            case 0:
                SendLinkView.copyLinkClickHandler(owner, view);
                return;
            case 1:
                SendLinkView.sendLinkClickHandler(owner, view);
                return;
            case 2:
                SendLinkView.contactsClickHandler(owner, view);
                return;
            case 3:
                SendLinkView.retryRestrictionsClickHandler(owner, view);
                return;
            case 4:
                SendLinkView.tooltipCloseClickHandler(owner, view);
                return;
            case 5:
                SendLinkView.showMoreOptionsClickHandler(owner, view);
                return;
            default:
                SendLinkView.hideMoreOptionsClickHandler(owner, view);
                return;
        }
    }
}
