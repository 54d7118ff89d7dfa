/*
 * Pairs a listener with a type code. When invoked on an ImageSyncState, it forwards both to one of
 * seven ImageSyncProcessor notify methods. The seek, DRM key, DRM session and player-release
 * notices all use this shape because none of them carries a value beyond the listener.
 */
package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IntEventAction implements ListenerSet.Event {
    public final ImageSyncState.Listener listener;
    public final int type;

    public IntEventAction(ImageSyncState.Listener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void invoke(Object target) {
        // Unlike the AnalyticsListener actions, the target is cast to ImageSyncState inside each
        // branch. Codes 0 to 5 map in order; 6 or any other value reports player release.
        switch (this.type) {
            case 0:
                ImageSyncProcessor.notifySeekStarted(this.listener, (ImageSyncState) target);
                return;
            case 1:
                ImageSyncProcessor.notifySeekProcessed(this.listener, (ImageSyncState) target);
                return;
            case 2:
                ImageSyncProcessor.notifyDrmKeysLoaded(this.listener, (ImageSyncState) target);
                return;
            case 3:
                ImageSyncProcessor.notifyDrmKeysRestored(this.listener, (ImageSyncState) target);
                return;
            case 4:
                ImageSyncProcessor.notifyDrmKeysRemoved(this.listener, (ImageSyncState) target);
                return;
            case 5:
                ImageSyncProcessor.notifyDrmSessionReleased(this.listener, (ImageSyncState) target);
                return;
            default:
                ImageSyncProcessor.notifyPlayerReleased(this.listener, (ImageSyncState) target);
                return;
        }
    }
}
