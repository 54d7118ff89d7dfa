/*
 * From Projects' details screen, opens the upload-links screen for the folder. On the e-mail page
 * it checks that the message hint has enough contrast against the screen, that the separate-folder
 * label is shown, and that a typed address with a trailing space becomes one chip. Back then
 * returns to the main page, where "get link" must make exactly one link for /Shared/Projects, and
 * that link's URL must end up on the clipboard.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.welsafen.aiassistant.AiNegativeFeedbackJobTest;
import com.welsafen.mobile.R;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.UploadLinksArea;
import com.welsafen.uploadlinks.ui.UploadLinksActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * Request files for a folder; the server makes the upload link and its URL is copied. On the e-mail page an
 * address typed with a space becomes a chip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class RequestFilesTest {

    @Test
    public void getLinkMakesTheUploadLinkAndCopiesIt() {
        FileInformationActivity details = Actions.details("/Shared/Projects");
        Actions.select(details).onRequestFiles();
        Launcher.idle();
        // Robolectric records the started intent instead of opening the screen, so the activity is
        // built from it.
        Intent intent = shadowOf(details).getNextStartedActivity();
        UploadLinksActivity activity = Robolectric.buildActivity(UploadLinksActivity.class, intent).setup().get();
        Launcher.pause(1000);
        assertTrue(Launcher.visibleTexts(activity.getWindow().getDecorView()).contains("Projects"));
        activity.findViewById(R.id.button_upload_links_email_link).performClick();
        Launcher.idle();
        // the message's hint reads on the screen, and the separate-folder switch has its words
        int screen = ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
        TextView message = activity.findViewById(R.id.text_email_link_message);
        // The hint colour against the screen colour must reach a contrast ratio of at least 4.5.
        assertTrue(AiNegativeFeedbackJobTest.contrast(screen, message.getCurrentHintTextColor()) >= 4.5);
        assertTrue(Launcher.visibleTexts(activity.getWindow().getDecorView()).contains("Upload links separate folder label"));
        ((TextView) activity.findViewById(R.id.text_email_link_emails)).setText("bob@acme.test ");
        ChipGroup chips = activity.findViewById(R.id.chip_group);
        // The trailing space is what turns the address into a chip. Exactly one chip is expected,
        // and its text has no space.
        Launcher.waitFor(() -> chips.getChildCount() == 1);
        assertEquals("bob@acme.test", ((Chip) chips.getChildAt(0)).getText().toString());
        // Back leaves the e-mail page for the page that holds the get-link button.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Launcher.idle();
        activity.findViewById(R.id.button_upload_links_get_link).performClick();
        List<Map<String, Object>> links = UploadLinksArea.links(Actions.acme());
        // The link is made on the server asynchronously, so the test waits until one is stored.
        Launcher.waitFor(() -> links.size() == 1);
        assertEquals("/Shared/Projects", links.get(0).get("folderPath"));
        // The pause lets the copy reach the clipboard before it is read.
        Launcher.pause(1000);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(links.get(0).get("linkUrl"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
