/*
 * Wraps one exception-carrying player error together with its event time so a listener set can
 * deliver it later. invoke routes it to one of four AnalyticsListener error callbacks according to
 * the stored type code.
 */
package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ExceptionEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final Exception exception;
    public final int type;

    /**
     * The exception is stored exactly as passed and is only read when invoke runs.
     */
    public ExceptionEventAction(AnalyticsListener.EventTime eventTime, Exception exception, int type) {
        this.type = type;
        this.listener = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object target) {
        AnalyticsListener.EventTime eventTime = this.listener;
        Exception exception = this.exception;
        // The cast runs before the switch, so a non-AnalyticsListener argument throws whatever the
        // type.
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
        // 0 is an audio sink error, 1 an audio codec error and 2 a video codec error; any other
        // code is delivered as a DRM session manager error.
        switch (this.type) {
            case 0:
                analyticsListener.onAudioSinkError(eventTime, exception);
                return;
            case 1:
                analyticsListener.onAudioCodecError(eventTime, exception);
                return;
            case 2:
                analyticsListener.onVideoCodecError(eventTime, exception);
                return;
            default:
                analyticsListener.onDrmSessionManagerError(eventTime, exception);
                return;
        }
    }
}
