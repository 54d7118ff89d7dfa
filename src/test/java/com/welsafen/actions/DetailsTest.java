package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welsafen.details.metadata.MetadataDictionaryStorage;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 9: a file's details show the server's data (and the workgroup's custom metadata section, with the file's value); the direct link is copied; the path goes back to the folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class DetailsTest {

    @Test
    public void detailsShowCopyLinkAndGoToPath() {
        // the main screen, resumed, keeps the workgroup's metadata dictionary, whose sections the details show
        Intent alice = Launcher.logInAsAlice();
        Robolectric.buildActivity(MainActivity.class, alice).create().start().postCreate(null).resume();
        Launcher.waitFor(() -> !new MetadataDictionaryStorage().get().isEmpty());
        FileInformationActivity details = Actions.details(alice, "/Shared/Projects/plan.txt");
        String link = "https://acme.welsafen.com/navigate/file/" + Actions.acme().find("/Shared/Projects/plan.txt").id;
        View root = details.getWindow().getDecorView();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).containsAll(List.of("Project", "Client", "Acme Corp")));
        List<String> texts = Launcher.visibleTexts(root);
        assertEquals(texts.toString(), texts.indexOf("Client") + 1, texts.indexOf("Acme Corp"));
        assertTrue(texts.toString(), texts.contains("plan.txt") && texts.contains("/Shared/Projects") && texts.contains(link));

        text(root, link).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        text(root, "/Shared/Projects").performClick();
        assertEquals(52, shadowOf(details).getResultCode());
        assertEquals("/Shared/Projects", shadowOf(details).getResultIntent().getStringExtra("path_to_go_to"));
    }

    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
