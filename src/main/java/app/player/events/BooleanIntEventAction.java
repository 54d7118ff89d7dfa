package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Code 0 reports a play-when-ready change, and any other code reports a player state change. Both
 * pass the flag before the int.
 */
public final class BooleanIntEventAction implements ListenerSet.Event {
    public final ImageSyncState.Listener listener;
    public final boolean playbackInfo;
    public final int reason;
    public final int type;

    public BooleanIntEventAction(ImageSyncState.Listener listener2, boolean z, int i, int i2) {
        this.type = i2;
        this.listener = listener2;
        this.playbackInfo = z;
        this.reason = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        boolean z = this.playbackInfo;
        ImageSyncState.Listener listener2 = this.listener;
        int i2 = this.reason;
        ImageSyncState imageSyncState = (ImageSyncState) obj;
        switch (i) {
            case 0:
                ImageSyncProcessor.notifyPlayWhenReadyChanged(listener2, z, i2, imageSyncState);
                return;
            default:
                ImageSyncProcessor.notifyPlayerStateChanged(listener2, z, i2, imageSyncState);
                return;
        }
    }
}
