package app.player.events;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Code 0 reports an audio decoder release, and every other code reports a video decoder release
 * with the same name.
 */
public final class StringEventAction implements ListenerSet.Event {
    public final ImageSyncState.Listener listener;
    public final String name;
    public final int type;

    public StringEventAction(ImageSyncState.Listener listener2, String str, int i) {
        this.type = i;
        this.listener = listener2;
        this.name = str;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.type;
        ImageSyncState.Listener listener2 = this.listener;
        String str = this.name;
        ImageSyncState imageSyncState = (ImageSyncState) obj;
        switch (i) {
            case 0:
                ImageSyncProcessor.notifyAudioDecoderReleased(listener2, str, imageSyncState);
                return;
            default:
                ImageSyncProcessor.notifyVideoDecoderReleased(listener2, str, imageSyncState);
                return;
        }
    }
}
