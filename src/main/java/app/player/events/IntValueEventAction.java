package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The int is named timeUs, but it is passed unchanged as the value of the chosen callback, e.g. a
 * playback state or repeat mode. The constructor takes the value before the type.
 */
public final class IntValueEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final int timeUs;
    public final int type;

    public IntValueEventAction(AnalyticsListener.EventTime listener2, int i, int i2) {
        this.type = i2;
        this.listener = listener2;
        this.timeUs = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        AnalyticsListener.EventTime listener2 = this.listener;
        int i2 = this.timeUs;
        AnalyticsListener imageSyncState = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                imageSyncState.onPlaybackStateChanged(listener2, i2);
                return;
            case 1:
                imageSyncState.onPlaybackSuppressionReasonChanged(listener2, i2);
                return;
            case 2:
                imageSyncState.onRepeatModeChanged(listener2, i2);
                return;
            case 3:
                imageSyncState.onTimelineChanged(listener2, i2);
                return;
            case 4:
                imageSyncState.onAudioSessionIdChanged(listener2, i2);
                return;
            // Every code other than 0 to 4 reports DRM session acquisition.
            default:
                imageSyncState.onDrmSessionAcquired(listener2, i2);
                return;
        }
    }
}
