/*
 * Replays either a dropped-frames callback or a frame-processing-offset callback. Which one is
 * fixed by the constructor used, not by a passed-in code.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LongIntEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final long time;
    public final int frameCount;
    public final int type;

    /**
     * The (int, long) overload sets code 0, for dropped frames. A call with two int literals
     * matches both overloads and will not compile, so one argument must be typed long.
     */
    public LongIntEventAction(AnalyticsListener.EventTime eventTime, int frameCount, long time) {
        this.type = 0;
        this.listener = eventTime;
        this.frameCount = frameCount;
        this.time = time;
    }

    @Override
    public final void invoke(Object target) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) target).onDroppedVideoFrames(this.listener, this.frameCount, this.time);
                return;
            default:
                ((AnalyticsListener) target).onVideoFrameProcessingOffset(this.listener, this.time, this.frameCount);
                return;
        }
    }

    /**
     * The (long, int) overload sets code 1, and invoke passes time before frameCount to match this
     * constructor's order.
     */
    public LongIntEventAction(AnalyticsListener.EventTime eventTime, long time, int frameCount) {
        this.type = 1;
        this.listener = eventTime;
        this.time = time;
        this.frameCount = frameCount;
    }
}
