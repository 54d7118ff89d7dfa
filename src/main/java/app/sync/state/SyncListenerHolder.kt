package app.sync.state

import com.welsafen.mobile.sync.SyncListObserver

/**
 * Holds Sync Listener
 */
public class SyncListenerHolder(
    public val syncListener: SyncListObserver
)
