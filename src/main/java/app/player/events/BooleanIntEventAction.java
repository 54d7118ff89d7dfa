/*
 * Replays a player callback that carries a boolean and an int reason to an AnalyticsListener.
 * invoke chooses the callback from the stored type code.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class BooleanIntEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final boolean playbackInfo;
    public final int reason;
    public final int type;

    public BooleanIntEventAction(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason, int type) {
        this.type = type;
        this.listener = eventTime;
        this.playbackInfo = playWhenReady;
        this.reason = reason;
    }

    @Override
    public final void invoke(Object target) {
        boolean playWhenReady = this.playbackInfo;
        AnalyticsListener.EventTime eventTime = this.listener;
        int reason = this.reason;
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        // Code 0 reports a play-when-ready change with its reason. Every other code calls
        // onPlayerStateChanged, where the same int fills the playback-state slot.
        switch (this.type) {
            case 0:
                analyticsListener.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);
                return;
            default:
                analyticsListener.onPlayerStateChanged(eventTime, playWhenReady, reason);
                return;
        }
    }
}
