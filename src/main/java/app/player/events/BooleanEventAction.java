package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The flag is named loading, but it carries the value for whichever callback the code picks: 0
 * loading, 1 playing, 2 shuffle, anything else skip silence.
 */
public final class BooleanEventAction implements ListenerSet.Event {
    public final ImageSyncState.Listener listener;
    public final boolean loading;
    public final int type;

    public BooleanEventAction(ImageSyncState.Listener listener2, boolean z, int i) {
        this.type = i;
        this.listener = listener2;
        this.loading = z;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        ImageSyncState.Listener listener2 = this.listener;
        boolean z = this.loading;
        ImageSyncState imageSyncState = (ImageSyncState) obj;
        switch (i) {
            case 0:
                ImageSyncProcessor.notifyLoadingChanged(listener2, z, imageSyncState);
                return;
            case 1:
                ImageSyncProcessor.notifyIsPlayingChanged(listener2, z, imageSyncState);
                return;
            case 2:
                ImageSyncProcessor.notifyShuffleModeEnabledChanged(listener2, z, imageSyncState);
                return;
            default:
                ImageSyncProcessor.notifySkipSilenceEnabledChanged(listener2, z, imageSyncState);
                return;
        }
    }
}
