/*
 * Bus message carrying the pager index that just became selected.
 */
package com.welsafen.mobile.versions.preview;

public final class PageSelectedEvent {
    public final int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
