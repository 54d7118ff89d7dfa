package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The type is fixed by the constructor: (int, long) gives 0, dropped frames, and (long, int) gives
 * 1, frame processing offset. A call with two int arguments is ambiguous and does not compile.
 */
public final class LongIntEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final long time;
    public final int frameCount;
    public final int type;

    public LongIntEventAction(AnalyticsListener.EventTime listener2, int i, long j) {
        this.type = 0;
        this.listener = listener2;
        this.frameCount = i;
        this.time = j;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).onDroppedVideoFrames(this.listener, this.frameCount, this.time);
                return;
            default:
                ((AnalyticsListener) obj).onVideoFrameProcessingOffset(this.listener, this.time, this.frameCount);
                return;
        }
    }

    public LongIntEventAction(AnalyticsListener.EventTime listener2, long j, int i) {
        this.type = 1;
        this.listener = listener2;
        this.time = j;
        this.frameCount = i;
    }
}
