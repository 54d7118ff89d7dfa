package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The type code selects which error callback receives the stored exception.
 */
public final class ExceptionEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final Exception exception;
    public final int type;

    public ExceptionEventAction(AnalyticsListener.EventTime listener2, Exception exc, int i) {
        this.type = i;
        this.listener = listener2;
        this.exception = exc;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        AnalyticsListener.EventTime listener2 = this.listener;
        Exception exc = this.exception;
        // The cast runs before the switch, so a non-AnalyticsListener argument throws whatever the
        // type.
        AnalyticsListener imageSyncState = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                imageSyncState.onAudioSinkError(listener2, exc);
                return;
            case 1:
                imageSyncState.onAudioCodecError(listener2, exc);
                return;
            case 2:
                imageSyncState.onVideoCodecError(listener2, exc);
                return;
            // Every code outside 0 to 2 is reported as a DRM session manager error.
            default:
                imageSyncState.onDrmSessionManagerError(listener2, exc);
                return;
        }
    }
}
