package app.player.events;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Code 0 reports an upstream discard. Every other code reports a downstream format change with the
 * same load data.
 */
public final class SourceEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final MediaLoadData mediaLoadData;
    public final int type;

    public SourceEventAction(AnalyticsListener.EventTime listener2, MediaLoadData mediaLoadData2, int i) {
        this.type = i;
        this.listener = listener2;
        this.mediaLoadData = mediaLoadData2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).onUpstreamDiscarded(this.listener, this.mediaLoadData);
                return;
            default:
                ((AnalyticsListener) obj).onDownstreamFormatChanged(this.listener, this.mediaLoadData);
                return;
        }
    }
}
