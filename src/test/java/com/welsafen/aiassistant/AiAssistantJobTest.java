package com.welsafen.aiassistant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.LlmArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J19: the AI assistant, opened with the file action's intent, summarises the stored file, and the answer is rated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AiAssistantJobTest {

    @Test
    public void summarisesTheFile() {
        Launcher.logInAsAlice();
        Store.Node welcome = StandInServer.start().store().domain("acme").find("/Shared/Welcome.txt");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiAssistantActivity.class)
                .putExtra("EXTRA_FILE_ID", welcome.id)
                .putExtra("EXTRA_FILE_ENTRY_ID", welcome.current().entryId)
                .putExtra("EXTRA_FILE_NAME", welcome.name);
        Activity screen = Robolectric.buildActivity(AiAssistantActivity.class, intent).setup().get();
        Launcher.pause(1000);
        View root = screen.getWindow().getDecorView();
        root.findViewById(id(root, "button_summarize_file")).performClick();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).toString().contains("Welcome to Acme on the stand-in server."));
        root.findViewById(id(root, "image_thumb_up")).performClick();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Launcher.waitFor(() -> LlmArea.feedback(acme).size() == 1);
    }

    private static int id(View root, String name) {
        return root.getResources().getIdentifier(name, "id", "com.welsafen.mobile");
    }
}
