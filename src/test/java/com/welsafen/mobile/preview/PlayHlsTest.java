package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** With the video service on: an MP3 plays from the server's HLS playlist, not its progressive stream. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PlayHlsTest {

    @Test
    public void mp3PlaysFromTheServersHlsPlaylist() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        acme.features.put("videoservice.VideoServiceEnabled", true);
        // ten MPEG-1 layer III frames (128 kbit/s, 44.1 kHz) of silence
        byte[] mp3 = new byte[417 * 10];
        for (int i = 0; i < mp3.length; i += 417) { mp3[i] = (byte) 0xFF; mp3[i + 1] = (byte) 0xFB; mp3[i + 2] = (byte) 0x90; }
        String entryId = acme.putFile("/Private/alice/tone.mp3", mp3, "alice", 0).current().entryId;
        String wavId = acme.putFile("/Private/alice/tone.wav", new byte[44], "alice", 0).current().entryId;
        MainActivity main = OpenImageTest.mainActivity();

        Player player = play(main, "/Private/alice/tone.mp3");
        assertEquals("https://acme.welsafen.com/rest/public/1.0/fsi/" + entryId + "/hls/index.m3u8",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        // The HLS source loaded the server's playlist: one segment of the frames' 10 * 1152 / 44100 s (to the ms).
        Launcher.waitFor(() -> player.getCurrentManifest() instanceof HlsManifest);
        HlsManifest manifest = (HlsManifest) player.getCurrentManifest();
        assertEquals(1, manifest.mediaPlaylist.segments.size());
        assertEquals(261_000, manifest.mediaPlaylist.durationUs);

        // A WAV is not packed audio: the server answers NOT_AVAILABLE and the player falls back to the progressive stream.
        assertEquals("https://acme.welsafen.com/opendocument.do?entryId=" + wavId + "&preview=true",
                play(main, "/Private/alice/tone.wav").getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** The player of the file's preview, opened from the listing, once it has a media item. */
    private static Player play(MainActivity main, String path) {
        FileRow row = OpenImageTest.fetch(main, path);
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        PlayerView[] view = new PlayerView[1];
        Launcher.waitFor(() -> (view[0] = Launcher.find(preview.getWindow().getDecorView(), PlayerView.class)) != null
                && view[0].getPlayer() != null && view[0].getPlayer().getCurrentMediaItem() != null);
        return view[0].getPlayer();
    }
}
