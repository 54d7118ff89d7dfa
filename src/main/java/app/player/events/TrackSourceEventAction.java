/*
 * Replays a media load lifecycle event to an AnalyticsListener with the stored event time,
 * LoadEventInfo and MediaLoadData. Code 0 reports a load start, 1 a completion, and any other code
 * a cancellation.
 */
package app.player.events;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackSourceEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final MediaLoadData mediaLoadData;
    public final LoadEventInfo loadEventInfo;
    public final int type;

    /**
     * LoadEventInfo comes before MediaLoadData both in this constructor and in every callback
     * invoke makes.
     */
    public TrackSourceEventAction(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.listener = eventTime;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object target) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) target).onLoadStarted(this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
            case 1:
                ((AnalyticsListener) target).onLoadCompleted(this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
            default:
                ((AnalyticsListener) target).onLoadCanceled(this.listener, this.loadEventInfo, this.mediaLoadData);
                return;
        }
    }
}
