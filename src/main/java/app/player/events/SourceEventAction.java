/*
 * Replays a MediaLoadData callback with the stored event time. Code 0 calls onUpstreamDiscarded
 * and any other code calls onDownstreamFormatChanged, with the target cast to AnalyticsListener
 * inside each branch.
 */
package app.player.events;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SourceEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final MediaLoadData mediaLoadData;
    public final int type;

    /**
     * Any code other than 0, such as 1 or -1, gives the downstream-format callback.
     */
    public SourceEventAction(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.listener = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object target) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) target).onUpstreamDiscarded(this.listener, this.mediaLoadData);
                return;
            default:
                ((AnalyticsListener) target).onDownstreamFormatChanged(this.listener, this.mediaLoadData);
                return;
        }
    }
}
