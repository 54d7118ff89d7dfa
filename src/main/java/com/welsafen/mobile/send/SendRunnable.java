/*
 * Runnable that calls one of two SendLinkView scroll helpers, chosen by an index fixed at
 * construction.
 */
package com.welsafen.mobile.send;

public final class SendRunnable implements Runnable {
    public final int actionIndex;
    public final SendLinkView owner;

    public SendRunnable(SendLinkView owner, int index) {
        this.actionIndex = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int index = this.actionIndex;
        SendLinkView owner = this.owner;
        // Index 0 scrolls after the options section opens; any other index scrolls after the
        // expiry section.
        switch (index) {
            case 0:
                SendLinkView.scrollDownAfterOptions(owner);
                return;
            default:
                SendLinkView.scrollDownAfterExpiry(owner);
                return;
        }
    }
}
