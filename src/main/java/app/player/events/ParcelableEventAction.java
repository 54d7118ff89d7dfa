package app.player.events;

import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * The casts depend on the type. Codes 0 and 1 need a Format with a DecoderReuseEvaluation, and
 * every other code needs a TrackGroupArray with a TrackSelectionArray.
 */
public final class ParcelableEventAction implements ListenerSet.Event {
    public final ImageSyncState.Listener listener;
    public final Object second;
    public final Parcelable first;
    public final int type;

    public ParcelableEventAction(ImageSyncState.Listener listener2, Parcelable parcelable, Object obj, int i) {
        this.type = i;
        this.listener = listener2;
        this.first = parcelable;
        this.second = obj;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        ImageSyncState.Listener listener2 = this.listener;
        Object obj2 = this.second;
        Parcelable parcelable = this.first;
        // A payload that does not match its code fails with ClassCastException only here in
        // invoke, not at construction.
        switch (i) {
            case 0:
                ImageSyncProcessor.notifyVideoInputFormatChanged(listener2, (Format) parcelable, (DecoderReuseEvaluation) obj2, (ImageSyncState) obj);
                return;
            case 1:
                ImageSyncProcessor.notifyAudioInputFormatChanged(listener2, (Format) parcelable, (DecoderReuseEvaluation) obj2, (ImageSyncState) obj);
                return;
            default:
                ImageSyncProcessor.notifyTracksChanged(listener2, (TrackGroupArray) parcelable, (TrackSelectionArray) obj2, (ImageSyncState) obj);
                return;
        }
    }
}
