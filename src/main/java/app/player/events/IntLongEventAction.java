package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The constructor takes count, total, elapsed and then the type. Code 0 reports an audio underrun,
 * and anything else reports a bandwidth estimate.
 */
public final class IntLongEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final long total;
    public final int count;
    public final long elapsed;
    public final int type;

    public IntLongEventAction(AnalyticsListener.EventTime listener2, int i, long j, long j2, int i2) {
        this.type = i2;
        this.listener = listener2;
        this.count = i;
        this.total = j;
        this.elapsed = j2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).onAudioUnderrun(this.listener, this.count, this.total, this.elapsed);
                return;
            default:
                ((AnalyticsListener) obj).onBandwidthEstimate(this.listener, this.count, this.total, this.elapsed);
                return;
        }
    }
}
