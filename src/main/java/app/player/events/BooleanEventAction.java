/*
 * Carries one boolean player callback so it can be replayed to each registered listener. The
 * constructor stores the event time, the value and a type code. invoke then casts the target to
 * AnalyticsListener and calls the callback that the code selects.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class BooleanEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final boolean loading;
    public final int type;

    public BooleanEventAction(AnalyticsListener.EventTime eventTime, boolean value, int type) {
        this.type = type;
        this.listener = eventTime;
        this.loading = value;
    }

    @Override
    public final void invoke(Object target) {
        AnalyticsListener.EventTime eventTime = this.listener;
        boolean value = this.loading;
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        // Codes 0 to 2 select loading, is-playing and shuffle-mode changes. Any other code, not
        // just 3, reports the skip-silence setting.
        switch (this.type) {
            case 0:
                analyticsListener.onLoadingChanged(eventTime, value);
                return;
            case 1:
                analyticsListener.onIsPlayingChanged(eventTime, value);
                return;
            case 2:
                analyticsListener.onShuffleModeChanged(eventTime, value);
                return;
            default:
                analyticsListener.onSkipSilenceEnabledChanged(eventTime, value);
                return;
        }
    }
}
