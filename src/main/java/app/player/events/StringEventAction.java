package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Code 0 reports an audio decoder release, and every other code reports a video decoder release
 * with the same name.
 */
public final class StringEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final String name;
    public final int type;

    public StringEventAction(AnalyticsListener.EventTime listener2, String str, int i) {
        this.type = i;
        this.listener = listener2;
        this.name = str;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        AnalyticsListener.EventTime listener2 = this.listener;
        String str = this.name;
        AnalyticsListener imageSyncState = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                imageSyncState.onAudioDecoderReleased(listener2, str);
                return;
            default:
                imageSyncState.onVideoDecoderReleased(listener2, str);
                return;
        }
    }
}
