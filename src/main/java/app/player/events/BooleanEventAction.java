package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The flag is named loading, but it carries the value for whichever callback the code picks: 0
 * loading, 1 playing, 2 shuffle, anything else skip silence.
 */
public final class BooleanEventAction implements ListenerSet.Event {
    public final AnalyticsListener.EventTime listener;
    public final boolean loading;
    public final int type;

    public BooleanEventAction(AnalyticsListener.EventTime listener2, boolean z, int i) {
        this.type = i;
        this.listener = listener2;
        this.loading = z;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        AnalyticsListener.EventTime listener2 = this.listener;
        boolean z = this.loading;
        AnalyticsListener imageSyncState = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                imageSyncState.onLoadingChanged(listener2, z);
                return;
            case 1:
                imageSyncState.onIsPlayingChanged(listener2, z);
                return;
            case 2:
                imageSyncState.onShuffleModeChanged(listener2, z);
                return;
            default:
                imageSyncState.onSkipSilenceEnabledChanged(listener2, z);
                return;
        }
    }
}
