package com.welsafen.mobile;

/**
 * Interface to listen to changes in sort order.
 */
public interface SortOrderListener {
    /**
     * Carries no argument, so a listener must read the current sort order itself.
     */
    void onSortOrderChanged();
}
