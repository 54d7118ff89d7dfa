/*
 * Takes a text file from the file list through the text editor and back to the server, all inside
 * Robolectric. The test stores a long text on StandInServer, opens it with FileOpener from the
 * logged-in MainActivity, catches the editor intent that gets started and builds the editor from
 * it, then checks the paged load and the upload. MainActivity is paused before the editor is built
 * and restarted after the editor is destroyed. The upload job runs only when the test calls
 * onStartJob itself, and server() reads the result back from the same store.
 */
package com.welsafen.mobile.text;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.widget.EditText;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.filesync.scheduler.FileSyncJobService;
import com.welsafen.mobile.filesync.scheduler.SyncJobScheduler;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.preview.OpenImageTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** A text file opens in the text editor with the server's text, a long one's rest after scrolling; the saved change is uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class EditTextFileTest {

    @Test
    public void textFileOpensEditsAndTheChangeIsUploaded() {
        // The controller drives MainActivity to resume step by step instead of calling setup(), so
        // the same controller can later pause, stop and restart it.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice())
                .create().start().postCreate(null).resume();
        MainActivity main = host.get();
        // Each line is 25 characters with its newline, so 500 lines make 12,500 characters: 8192
        // arrive in the first load and the other 4,308 arrive after the scroll.
        StandInServer.start().store().domain("acme").putFile("/Private/alice/notes.txt",
                "A line of alice's notes.\n".repeat(500).getBytes(StandardCharsets.UTF_8), "alice", System.currentTimeMillis());
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/notes.txt");
        // The open command needs the row and a get command for the row's most recent version; the
        // fetch above supplies that row for the path.
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");

        // A one-element array lets the lambda keep the matched intent, because a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // Each poll takes one started intent off the queue; intents with no component or another
        // class are dropped, so the wait ends on the first editor intent.
        Launcher.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(TextEditorActivity.class.getName()));
        host.pause().stop();
        ActivityController<TextEditorActivity> editor = Robolectric.buildActivity(TextEditorActivity.class, started[0]).setup();
        EditText text = editor.get().findViewById(R.id.text_editor_edit_text);
        // The editor loads 8192 characters at a time; scrolled to their end, it loads the rest.
        Launcher.waitFor(() -> text.length() == 8192);
        MemoryFriendlyScrollView scroll = editor.get().findViewById(R.id.text_editor_scrollview);
        // Scrolling to the edit text's height reaches the end of the first 8192 characters; the
        // wait below passes only once the whole server text is loaded.
        scroll.scrollTo(0, text.getHeight());
        Launcher.waitFor(() -> text.getText().toString().equals(server()));

        // Back with a change asks to save; "continue" saves, closes and, back on the list, uploads.
        text.setText("Edited on the phone");
        editor.get().onBackPressed();
        // Idling runs the pending fragment work, so the save dialog exists before it is looked up.
        Launcher.idle();
        // The dialog is taken as the first child fragment of the editor's first fragment, and its
        // right button is pressed.
        Launcher.tap(editor.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0)
                .requireView().findViewById(R.id.dialog_btn_right));
        // Waiting for isFinishing shows that the save closed the editor before the test tears down
        // its lifecycle.
        Launcher.waitFor(() -> editor.get().isFinishing());
        editor.pause().stop().destroy();
        host.restart().resume();

        // The upload is a job for the system's scheduler; here the test runs it as the system would.
        JobScheduler jobs = main.getSystemService(JobScheduler.class);
        // The wait passes once a job with the UPLOAD type's id is pending in the scheduler.
        Launcher.waitFor(() -> jobs.getPendingJob(SyncJobScheduler.JobType.UPLOAD.getJobId()) != null);
        // Only the job id matters here; every other JobParameters argument is null, zero or false.
        Robolectric.setupService(FileSyncJobService.class).onStartJob(new JobParameters(null, null,
                SyncJobScheduler.JobType.UPLOAD.getJobId(), null, null, null, 0, false, false, false, null, null, null));
        Launcher.waitFor(() -> server().equals("Edited on the phone"));
    }

    /**
     * Decodes the current version of the file as UTF-8 on every call, so each poll sees whatever
     * version the store holds at that moment.
     */
    private static String server() {
        return new String(StandInServer.start().store().domain("acme").find("/Private/alice/notes.txt").current().bytes,
                StandardCharsets.UTF_8);
    }
}
