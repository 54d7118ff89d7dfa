package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The type code selects which error callback receives the stored exception.
 */
public final class ExceptionEventAction implements ListenerSet.Event {
    public final ImageSyncState.Listener listener;
    public final Exception exception;
    public final int type;

    public ExceptionEventAction(ImageSyncState.Listener listener2, Exception exc, int i) {
        this.type = i;
        this.listener = listener2;
        this.exception = exc;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        ImageSyncState.Listener listener2 = this.listener;
        Exception exc = this.exception;
        // The cast runs before the switch, so a non-ImageSyncState argument throws whatever the
        // type.
        ImageSyncState imageSyncState = (ImageSyncState) obj;
        switch (i) {
            case 0:
                ImageSyncProcessor.notifyAudioSinkError(listener2, exc, imageSyncState);
                return;
            case 1:
                ImageSyncProcessor.notifyAudioCodecError(listener2, exc, imageSyncState);
                return;
            case 2:
                ImageSyncProcessor.notifyVideoCodecError(listener2, exc, imageSyncState);
                return;
            // Every code outside 0 to 2 is reported as a DRM session manager error.
            default:
                ImageSyncProcessor.notifyDrmSessionManagerError(listener2, exc, imageSyncState);
                return;
        }
    }
}
