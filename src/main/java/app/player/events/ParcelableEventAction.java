/*
 * Carries a listener, a Parcelable and a second object for three ImageSyncState callbacks that
 * each take two values. invoke casts both values to the types the chosen ImageSyncProcessor method
 * expects and passes the target as an ImageSyncState.
 */
package app.player.events;

import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ParcelableEventAction implements ListenerSet.Event {
    public final ImageSyncState.Listener listener;
    /**
     * Typed as Object because its runtime type depends on the code.
     */
    public final Object second;
    public final Parcelable first;
    public final int type;

    public ParcelableEventAction(ImageSyncState.Listener listener, Parcelable first, Object second, int type) {
        this.type = type;
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object target) {
        ImageSyncState.Listener listener = this.listener;
        Object second = this.second;
        Parcelable first = this.first;
        // Codes 0 and 1 need a Format and a DecoderReuseEvaluation, for video and audio
        // respectively. Any other code needs a TrackGroupArray and a TrackSelectionArray. A value
        // of the wrong type throws ClassCastException only when invoke runs, not at construction.
        switch (this.type) {
            case 0:
                ImageSyncProcessor.notifyVideoInputFormatChanged(listener, (Format) first, (DecoderReuseEvaluation) second, (ImageSyncState) target);
                return;
            case 1:
                ImageSyncProcessor.notifyAudioInputFormatChanged(listener, (Format) first, (DecoderReuseEvaluation) second, (ImageSyncState) target);
                return;
            default:
                ImageSyncProcessor.notifyTracksChanged(listener, (TrackGroupArray) first, (TrackSelectionArray) second, (ImageSyncState) target);
                return;
        }
    }
}
