/*
 * Replays a decoder-initialized callback that carries the decoder name, the initialized timestamp
 * and the initialization duration. Code 0 goes to the audio decoder callback; any other code goes
 * to the video one.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringLongEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final String name;
    public final long timeUs;
    public final int type;
    public final long v;

    /**
     * initializedTimestampMs is kept in timeUs and initializationDurationMs in v, and invoke
     * passes them back in that order.
     */
    public StringLongEventAction(AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs, int type) {
        this.type = type;
        this.listener = eventTime;
        this.name = decoderName;
        this.timeUs = initializedTimestampMs;
        this.v = initializationDurationMs;
    }

    @Override
    public final void invoke(Object target) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) target).onAudioDecoderInitialized(this.listener, this.name, this.timeUs, this.v);
                return;
            default:
                ((AnalyticsListener) target).onVideoDecoderInitialized(this.listener, this.name, this.timeUs, this.v);
                return;
        }
    }
}
