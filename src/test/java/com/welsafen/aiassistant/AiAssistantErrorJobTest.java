/*
 * Runs the AI assistant screen on a file the server cannot summarise, then shows it recovering. A
 * .bin file is stored under /Shared, and the activity starts with its id, entry id and name as
 * extras. The summarise button is clicked until the error text appears. The help-centre button
 * must fire an ACTION_VIEW intent whose data is the contact_help_center_link string. After the
 * stored file is renamed to .txt, Try again must bring the file's text into the chat and remove
 * the error.
 */
package com.welsafen.aiassistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * The server refuses to summarise a file it holds no extracted text of: the chat shows the error answer,
 * whose help-centre button opens the help centre's link; once the file is readable, Try again brings the summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AiAssistantErrorJobTest {

    @Test
    public void errorAnswerThenTryAgain() {
        Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Store.Node notes = acme.putFile("/Shared/Notes.bin", "Site meeting notes.".getBytes(StandardCharsets.UTF_8), "alice", System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiAssistantActivity.class)
                .putExtra("EXTRA_FILE_ID", notes.id)
                .putExtra("EXTRA_FILE_ENTRY_ID", notes.current().entryId)
                .putExtra("EXTRA_FILE_NAME", notes.name);
        Activity screen = Robolectric.buildActivity(AiAssistantActivity.class, intent).setup().get();
        // A fixed one-second pause gives the screen time before the first click.
        Launcher.pause(1000);
        View root = screen.getWindow().getDecorView();
        root.findViewById(id(root, "button_summarize_file")).performClick();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).contains("Ai assistant something went wrong contact center"));

        root.findViewById(id(root, "button_contact_help_center")).performClick();
        // Robolectric records started activities rather than launching them.
        // peekNextStartedActivity waits without consuming the intent, and getNextStartedActivity
        // then takes it for the checks.
        Launcher.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(screen.getString(id(root, "contact_help_center_link", "string")), help.getDataString());

        // The screen keeps the extras it opened with; only the store's node is renamed, so Try
        // again reaches the same file under a .txt name.
        acme.rename(notes, "Notes.txt");
        root.findViewById(id(root, "button_try_again")).performClick();
        // visibleTexts is turned into one string so that the summary may sit inside a longer text.
        Launcher.waitFor(() -> Launcher.visibleTexts(root).toString().contains("Site meeting notes."));
        Launcher.waitFor(() -> !Launcher.visibleTexts(root).contains("Ai assistant something went wrong contact center"));
    }

    private static int id(View root, String name) {
        return id(root, name, "id");
    }

    /**
     * Looks a resource up by name in the app's package, so the test needs no R import;
     * getIdentifier returns 0 for a name it does not know.
     */
    private static int id(View root, String name, String type) {
        return root.getResources().getIdentifier(name, type, "com.welsafen.mobile");
    }
}
