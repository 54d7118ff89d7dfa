/*
 * Stores an event time, one int and a type code. invoke hands the int to the AnalyticsListener
 * callback the code selects, so the int's meaning depends entirely on that code.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IntValueEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final int timeUs;
    public final int type;

    /**
     * The value lands in the field named timeUs, whichever callback it is meant for.
     */
    public IntValueEventAction(AnalyticsListener.EventTime eventTime, int value, int type) {
        this.type = type;
        this.listener = eventTime;
        this.timeUs = value;
    }

    @Override
    public final void invoke(Object target) {
        AnalyticsListener.EventTime eventTime = this.listener;
        int value = this.timeUs;
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        // 0 is playback state, 1 suppression reason, 2 repeat mode, 3 timeline change and 4 audio
        // session id. Any other code, 5 or not, goes to onDrmSessionAcquired.
        switch (this.type) {
            case 0:
                analyticsListener.onPlaybackStateChanged(eventTime, value);
                return;
            case 1:
                analyticsListener.onPlaybackSuppressionReasonChanged(eventTime, value);
                return;
            case 2:
                analyticsListener.onRepeatModeChanged(eventTime, value);
                return;
            case 3:
                analyticsListener.onTimelineChanged(eventTime, value);
                return;
            case 4:
                analyticsListener.onAudioSessionIdChanged(eventTime, value);
                return;
            default:
                analyticsListener.onDrmSessionAcquired(eventTime, value);
                return;
        }
    }
}
