/*
 * Replays a decoder-released callback with the stored event time and decoder name. Code 0 targets
 * the audio decoder callback and every other code targets the video one.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final String name;
    public final int type;

    /**
     * Only the type code decides between audio and video; the name is passed through untouched.
     */
    public StringEventAction(AnalyticsListener.EventTime eventTime, String decoderName, int type) {
        this.type = type;
        this.listener = eventTime;
        this.name = decoderName;
    }

    @Override
    public final void invoke(Object target) {
        AnalyticsListener.EventTime eventTime = this.listener;
        String decoderName = this.name;
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        switch (this.type) {
            case 0:
                analyticsListener.onAudioDecoderReleased(eventTime, decoderName);
                return;
            default:
                analyticsListener.onVideoDecoderReleased(eventTime, decoderName);
                return;
        }
    }
}
