package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** An audio file opens in the pager's media player, which streams it from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class PlayMediaTest {

    @Test
    public void audioFilePlaysFromTheServersStream() {
        // The entry id of the stored file's current version is the one the expected stream URL
        // carries.
        String entryId = StandInServer.start().store().domain("acme").putFile("/Private/alice/tone.wav", wav(), "alice", 0).current().entryId;
        MainActivity main = OpenImageTest.mainActivity();
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/tone.wav");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");

        // Robolectric records the started activity instead of launching it, so the pager is built
        // from that recorded intent.
        ImagePagerViewController preview = Robolectric.buildActivity(ImagePagerViewController.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("tone.wav", preview.getSupportActionBar().getTitle().toString());
        PlayerView[] view = new PlayerView[1];
        // A one-slot array carries the found view out of the lambda; the wait ends only once the
        // player has been given its media item, so the asserts below read a set item.
        Launcher.waitFor(() -> (view[0] = Launcher.find(preview.getWindow().getDecorView(), PlayerView.class)) != null
                && view[0].getPlayer() != null && view[0].getPlayer().getCurrentMediaItem() != null);
        Player player = view[0].getPlayer();
        assertEquals("https://acme.welsafen.com/opendocument.do?entryId=" + entryId + "&preview=true",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Prepared (loading or ready), waiting for the user's play.
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertEquals(false, player.getPlayWhenReady());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.play).getVisibility());
    }

    /** A tenth of a second of silence, as a WAV file. */
    private static byte[] wav() {
        // Payload bytes: 800 one-byte mono samples at 8000 per second make the tenth of a second.
        int data = 800;
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // Standard 44-byte PCM WAV header, little-endian: the RIFF size is the file length minus 8
        // (36 + 800), then a 16-byte fmt chunk with format 1 (PCM), one channel, 8000 Hz, byte
        // rate 8000 (8000 × 1 channel × 1 byte), block align 1, 8 bits, then the data chunk's
        // length.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(data);
        return b.array();
    }
}
