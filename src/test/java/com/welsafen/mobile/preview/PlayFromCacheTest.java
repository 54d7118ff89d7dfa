package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.universalpreview.previewing.cache.MediaCacheProvider;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A second play: what the first play of a file loaded comes from the app's media cache the second time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PlayFromCacheTest {

    @Test
    public void secondPlayReadsThePlaylistAndSegmentFromTheCache() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.features.put("videoservice.VideoServiceEnabled", true);
        // ten MPEG-1 layer III frames (128 kbit/s, 44.1 kHz) of silence
        byte[] mp3 = new byte[417 * 10];
        for (int i = 0; i < mp3.length; i += 417) { mp3[i] = (byte) 0xFF; mp3[i + 1] = (byte) 0xFB; mp3[i + 2] = (byte) 0x90; }
        Store.Node node = acme.putFile("/Private/alice/tone.mp3", mp3, "alice", 0);
        String hls = "https://acme.welsafen.com/rest/public/1.0/fsi/" + node.current().entryId + "/hls/";
        MainActivity main = OpenImageTest.mainActivity();

        ActivityController<ImagePagerViewController> first = open(main);
        assertEquals(261_000, playlistDurationUs(first));
        // The first play read the playlist and its segment (the frames after a 73-byte ID3 tag) through the app's media cache.
        SimpleCache cache = MediaCacheProvider.INSTANCE.provide(main);
        Launcher.waitFor(() -> cache.getCachedBytes(hls + "segment.mp3", 0, C.LENGTH_UNSET) == 73 + mp3.length);
        first.pause().stop().destroy();
        long segmentRead = touched(cache, hls + "segment.mp3");

        // A version's bytes never change under its entry id; here they do, so that the server's copy differs from the
        // cache's: from the second frame on it is no longer audio, and the server's playlist would last one frame (26 ms).
        node.current().bytes[417] = 0;
        ActivityController<ImagePagerViewController> second = open(main);
        assertEquals(261_000, playlistDurationUs(second));
        Launcher.waitFor(() -> touched(cache, hls + "segment.mp3") > segmentRead);
    }

    /** The file's preview, opened from the listing, once its player has a media item. */
    private static ActivityController<ImagePagerViewController> open(MainActivity main) {
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/tone.mp3");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        ActivityController<ImagePagerViewController> preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup();
        Launcher.waitFor(() -> player(preview) != null && player(preview).getCurrentMediaItem() != null);
        return preview;
    }

    private static Player player(ActivityController<ImagePagerViewController> preview) {
        PlayerView view = Launcher.find(preview.get().getWindow().getDecorView(), PlayerView.class);
        return view == null ? null : view.getPlayer();
    }

    /** When the cache last served or stored the key's bytes. */
    private static long touched(SimpleCache cache, String key) {
        return cache.getCachedSpans(key).first().lastTouchTimestamp;
    }

    /** The duration of the HLS playlist the preview's player loaded. */
    private static long playlistDurationUs(ActivityController<ImagePagerViewController> preview) {
        Launcher.waitFor(() -> player(preview).getCurrentManifest() instanceof HlsManifest);
        return ((HlsManifest) player(preview).getCurrentManifest()).mediaPlaylist.durationUs;
    }
}
