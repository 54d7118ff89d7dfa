package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Code 0 reports a play-when-ready change, and any other code reports a player state change. Both
 * pass the flag before the int.
 */
public final class BooleanIntEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final boolean playbackInfo;
    public final int reason;
    public final int type;

    public BooleanIntEventAction(AnalyticsListener.EventTime listener2, boolean z, int i, int i2) {
        this.type = i2;
        this.listener = listener2;
        this.playbackInfo = z;
        this.reason = i;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        boolean z = this.playbackInfo;
        AnalyticsListener.EventTime listener2 = this.listener;
        int i2 = this.reason;
        AnalyticsListener imageSyncState = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                imageSyncState.onPlayWhenReadyChanged(listener2, z, i2);
                return;
            default:
                imageSyncState.onPlayerStateChanged(listener2, z, i2);
                return;
        }
    }
}
