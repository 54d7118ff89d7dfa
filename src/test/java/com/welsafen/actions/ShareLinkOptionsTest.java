/*
 * Opens the Send screen for Welcome.txt with access set by passwordSend. Recipients made only of
 * commas must keep Send disabled. The test then fills two recipients, a message and an expiry by
 * clicks, and sends. The server store must hold one link with password access, click expiry of
 * value 3, both addresses in typed order and the message. The password the server recorded must
 * reach the clipboard, and the screen must finish. passwordSend is public so other tests can open
 * the same screen.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.SendActivity;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.ActionsArea;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * A link sent to recipients, for anyone with the password, expiring after three clicks: the
 * server keeps the access, expiry and recipients, and the password it made lands on the clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "w411dp-h891dp")
public class ShareLinkOptionsTest {

    @Test
    public void sendWithPasswordExpiryAndRecipients() {
        SendActivity send = passwordSend(Launcher.logInAsAlice(), "/Shared/Welcome.txt");
        // Commas alone name no recipient: Send stays disabled.
        ((TextView) send.findViewById(R.id.send_edittext_to)).setText(" , ");
        // A recipient field of only spaces and commas names no address, so Send must stay
        // disabled.
        assertFalse(send.findViewById(R.id.send_btn_send).isEnabled());
        ((TextView) send.findViewById(R.id.send_edittext_to)).setText("bob@acme.test, carol@acme.test");
        ((TextView) send.findViewById(R.id.send_edittext_msg)).setText("For review");
        Launcher.tap(send.findViewById(R.id.send_btn_show_more));
        // The expires switch is tapped only after "show more" has revealed the expiry options.
        Launcher.tap(send.findViewById(R.id.sens_switches_expires));
        ((Spinner) send.findViewById(R.id.send_spinner_expires_type)).setSelection(1);
        ((Spinner) send.findViewById(R.id.send_expires_value_clicks)).setSelection(2);
        // Idling lets the spinner selections reach the screen before Send is pressed.
        Launcher.idle();
        Launcher.tap(send.findViewById(R.id.send_btn_send));

        List<Map<String, Object>> links = ActionsArea.links(Actions.acme());
        Launcher.waitFor(() -> links.size() == 1);
        Map<String, Object> link = links.get(0);
        assertEquals("password", link.get("accessType"));
        // Map.copyOf lets the expiry compare by content whatever map type it was stored in. Clicks
        // spinner position 2 is expected to arrive as the long value 3.
        assertEquals(Map.of("type", "click", "value", 3L), Map.copyOf((Map<?, ?>) link.get("expiry")));
        Map<?, ?> message = (Map<?, ?>) link.get("messageOptions");
        assertEquals(List.of("bob@acme.test", "carol@acme.test"), message.get("emailIds"));
        assertEquals("For review", message.get("message"));
        ClipboardManager clipboard = (ClipboardManager) send.getSystemService(Context.CLIPBOARD_SERVICE);
        // The password reaches the clipboard asynchronously, so the test waits for a clip before
        // comparing.
        Launcher.waitFor(() -> clipboard.getPrimaryClip() != null);
        assertEquals(link.get("password"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Launcher.waitFor(send::isFinishing);
    }

    /** The Send screen of the item at path, opened from its details screen, access set to anyone with the password. */
    public static SendActivity passwordSend(Intent main, String path) {
        // The details screen starts Send by intent, and Robolectric records it, so Send is built
        // from that intent.
        FileInformationActivity details = Actions.details(main, path);
        Actions.select(details).onSendSelected(true);
        SendActivity send = Robolectric.buildActivity(SendActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // Waits for the item's name, the part after the last slash; "/Shared/Welcome.txt" gives
        // "Welcome.txt".
        Launcher.waitFor(() -> Launcher.visibleTexts(send.getWindow().getDecorView()).contains(path.substring(path.lastIndexOf('/') + 1)));
        Spinner access = send.findViewById(R.id.send_spinner_accessible_by);
        // Matches the access entry by its label as it stands. If no entry matches, the selection
        // stays as it was. If several match, the last one wins.
        for (int i = 0; i < access.getCount(); i++) if ("Anytone w pwd".equals(access.getItemAtPosition(i))) access.setSelection(i);
        return send;
    }
}
