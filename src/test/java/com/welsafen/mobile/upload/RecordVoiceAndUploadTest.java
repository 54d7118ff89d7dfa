/*
 * Follows a voice note from the plus sheet to the server. The sheet's voice entry must yield an
 * intent with the record-sound action. The recorder's reply is faked: a cache file is written, and
 * its provider URI is returned as the result data. The main activity then starts the upload screen
 * itself, which is found by its filePath extra. The name the program gave the copy is read from
 * the fileName extra to locate it on the server.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.R;
import com.welsafen.mobile.fileprovider.WelsafenFileProvider;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * Record a voice note in a folder from its "+" sheet: the recorder hands back its own recording
 * (the prepared file stays empty), the program copies it and the upload screen sends it there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class RecordVoiceAndUploadTest {

    @Test
    public void voiceNoteLandsInTheFolder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        UploadJobs.deviceHasFreeSpace();
        // Runs before the plus sheet is opened, so whatever it sets up for the record-sound action
        // is in place when the voice entry is tapped.
        UploadJobs.deviceHasAppFor(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        Context context = ApplicationProvider.getApplicationContext();
        Intent recorder = UploadJobs.fromPlusSheet(main, R.id.container_upload_voice);
        assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, recorder.getAction());
        File recording = new File(context.getCacheDir(), "recording.wav");
        Files.write(recording.toPath(), "wave bytes".getBytes());
        // The result carries a content URI, not a path, so the program reads the recording through
        // the provider. Delivering the result by hand stands in for the recorder returning.
        shadowOf(main).receiveResult(recorder, Activity.RESULT_OK, new Intent().setData(WelsafenFileProvider.provide(context, recording)));

        Intent[] upload = new Intent[1];
        // Started intents without a filePath extra are consumed and skipped. The wait stops at the
        // first intent that carries one.
        Launcher.waitFor(() -> (upload[0] = shadowOf(main).getNextStartedActivity()) != null && upload[0].hasExtra("filePath"));
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, upload[0]).setup().get();
        // Lets the upload screen finish loading the intent's file before the button is pressed.
        Launcher.idle();
        screen.findViewById(R.id.upload_button).performClick();
        UploadJobs.runScheduledUpload();

        // The server name comes from the fileName extra, not from recording.wav, so the lookup
        // follows whatever name the program chose.
        assertEquals("wave bytes", UploadJobs.serverContent("/Shared/Projects/" + upload[0].getStringExtra("fileName")));
    }
}
