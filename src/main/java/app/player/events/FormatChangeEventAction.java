/*
 * Replays one position-discontinuity callback. invoke casts the target to AnalyticsListener and
 * passes the stored event time, old and new positions and reason through unchanged.
 */
package app.player.events;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FormatChangeEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;
    public final int reason;

    /**
     * Stores no type code, because there is only one callback to reach.
     */
    public FormatChangeEventAction(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.listener = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object target) {
        ((AnalyticsListener) target).onPositionDiscontinuity(this.listener, this.oldPosition, this.newPosition, this.reason);
    }
}
