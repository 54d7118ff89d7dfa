package app.player.events;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Unlike its siblings, this constructor takes the type first. Code 0 reports video enabled, 1
 * video disabled, 2 audio enabled, and any other code audio disabled.
 */
public final class DecoderEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final DecoderCounters counters;
    public final int type;

    public DecoderEventAction(AnalyticsListener.EventTime listener2, int i, DecoderCounters decoderCounters) {
        this.type = i;
        this.listener = listener2;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        AnalyticsListener.EventTime listener2 = this.listener;
        DecoderCounters decoderCounters = this.counters;
        AnalyticsListener imageSyncState = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                imageSyncState.onVideoEnabled(listener2, decoderCounters);
                return;
            case 1:
                imageSyncState.onVideoDisabled(listener2, decoderCounters);
                return;
            case 2:
                imageSyncState.onAudioEnabled(listener2, decoderCounters);
                return;
            default:
                imageSyncState.onAudioDisabled(listener2, decoderCounters);
                return;
        }
    }
}
