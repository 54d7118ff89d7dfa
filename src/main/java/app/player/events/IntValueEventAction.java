package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The int is named timeUs, but it is passed unchanged as the value of the chosen callback, e.g. a
 * playback state or repeat mode. The constructor takes the value before the type.
 */
public final class IntValueEventAction implements ListenerSet.Event {
    public final ImageSyncState.Listener listener;
    public final int timeUs;
    public final int type;

    public IntValueEventAction(ImageSyncState.Listener listener2, int i, int i2) {
        this.type = i2;
        this.listener = listener2;
        this.timeUs = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        ImageSyncState.Listener listener2 = this.listener;
        int i2 = this.timeUs;
        ImageSyncState imageSyncState = (ImageSyncState) obj;
        switch (i) {
            case 0:
                ImageSyncProcessor.notifyPlaybackStateChanged(listener2, i2, imageSyncState);
                return;
            case 1:
                ImageSyncProcessor.notifyPlaybackSuppressionReasonChanged(listener2, i2, imageSyncState);
                return;
            case 2:
                ImageSyncProcessor.notifyRepeatModeChanged(listener2, i2, imageSyncState);
                return;
            case 3:
                ImageSyncProcessor.notifyTimelineChanged(listener2, i2, imageSyncState);
                return;
            case 4:
                ImageSyncProcessor.notifyAudioSessionIdChanged(listener2, i2, imageSyncState);
                return;
            // Every code other than 0 to 4 reports DRM session acquisition.
            default:
                ImageSyncProcessor.notifyDrmSessionAcquired(listener2, i2, imageSyncState);
                return;
        }
    }
}
