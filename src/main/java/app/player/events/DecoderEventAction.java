/*
 * Holds the event time, decoder counters and a type code for one renderer enable or disable event.
 * invoke casts its target to AnalyticsListener and forwards both values to the callback the code
 * selects.
 */
package app.player.events;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final DecoderCounters counters;
    public final int type;

    /**
     * Takes the type code before the counters, unlike most of the other actions in this package.
     */
    public DecoderEventAction(AnalyticsListener.EventTime eventTime, int type, DecoderCounters decoderCounters) {
        this.type = type;
        this.listener = eventTime;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object target) {
        AnalyticsListener.EventTime eventTime = this.listener;
        DecoderCounters decoderCounters = this.counters;
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        // 0 means video enabled, 1 video disabled and 2 audio enabled; any other value means audio
        // disabled, so an out-of-range code is never rejected.
        switch (this.type) {
            case 0:
                analyticsListener.onVideoEnabled(eventTime, decoderCounters);
                return;
            case 1:
                analyticsListener.onVideoDisabled(eventTime, decoderCounters);
                return;
            case 2:
                analyticsListener.onAudioEnabled(eventTime, decoderCounters);
                return;
            default:
                analyticsListener.onAudioDisabled(eventTime, decoderCounters);
                return;
        }
    }
}
