/*
 * Callback that error screens call when the user taps retry.
 */
package com.welsafen.mobile.universalpreview.fetching;

public interface RetryListener {

    void retry();
}
