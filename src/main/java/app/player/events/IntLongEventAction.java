/*
 * Replays one of two AnalyticsListener callbacks that share an int and two long values. Code 0
 * reports an audio underrun; any other code reports a bandwidth estimate.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IntLongEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final long total;
    public final int count;
    public final long elapsed;
    public final int type;

    /**
     * Takes count before total and elapsed, and invoke passes them to either callback in that same
     * order.
     */
    public IntLongEventAction(AnalyticsListener.EventTime eventTime, int count, long total, long elapsed, int type) {
        this.type = type;
        this.listener = eventTime;
        this.count = count;
        this.total = total;
        this.elapsed = elapsed;
    }

    @Override
    public final void invoke(Object target) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) target).onAudioUnderrun(this.listener, this.count, this.total, this.elapsed);
                return;
            default:
                ((AnalyticsListener) target).onBandwidthEstimate(this.listener, this.count, this.total, this.elapsed);
                return;
        }
    }
}
