package app.player.events;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Unlike its siblings, this constructor takes the type first. Code 0 reports video enabled, 1
 * video disabled, 2 audio enabled, and any other code audio disabled.
 */
public final class DecoderEventAction implements ListenerSet.Event {
    public final ImageSyncState.Listener listener;
    public final DecoderCounters counters;
    public final int type;

    public DecoderEventAction(ImageSyncState.Listener listener2, int i, DecoderCounters decoderCounters) {
        this.type = i;
        this.listener = listener2;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        ImageSyncState.Listener listener2 = this.listener;
        DecoderCounters decoderCounters = this.counters;
        ImageSyncState imageSyncState = (ImageSyncState) obj;
        switch (i) {
            case 0:
                ImageSyncProcessor.notifyVideoEnabled(listener2, decoderCounters, imageSyncState);
                return;
            case 1:
                ImageSyncProcessor.notifyVideoDisabled(listener2, decoderCounters, imageSyncState);
                return;
            case 2:
                ImageSyncProcessor.notifyAudioEnabled(listener2, decoderCounters, imageSyncState);
                return;
            default:
                ImageSyncProcessor.notifyAudioDisabled(listener2, decoderCounters, imageSyncState);
                return;
        }
    }
}
