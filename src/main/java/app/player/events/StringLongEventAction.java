package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Only code 0 means audio. Any other code reports video decoder initialization, passing name,
 * timeUs and v in that order.
 */
public final class StringLongEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final String name;
    public final long timeUs;
    public final int type;
    public final long v;

    public StringLongEventAction(AnalyticsListener.EventTime listener2, String str, long j, long j2, int i) {
        this.type = i;
        this.listener = listener2;
        this.name = str;
        this.timeUs = j;
        this.v = j2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) obj).onAudioDecoderInitialized(this.listener, this.name, this.timeUs, this.v);
                return;
            default:
                ((AnalyticsListener) obj).onVideoDecoderInitialized(this.listener, this.name, this.timeUs, this.v);
                return;
        }
    }
}
