package com.welsafen.mobile.sync;

/**
 * Written for the build from its user (MasterViewPager): a tap on the global sync progress bar,
 * posted on the EventBus so that the main screen opens the sync progress dialog.
 */
public final class ShowSyncProgressEvent {
}
