package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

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

/** Job 6: the share screen makes a link to the file on the server and copies it, then closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareLinkTest {

    @Test
    public void copyLinkMakesTheServersLink() {
        FileInformationActivity details = Actions.details("/Shared/Welcome.txt");
        Actions.select(details).onSendSelected(true);
        Intent intent = shadowOf(details).getNextStartedActivity();
        SendActivity send = Robolectric.buildActivity(SendActivity.class, intent).setup().get();
        Launcher.pause(1500);
        assertTrue(Launcher.visibleTexts(send.getWindow().getDecorView()).contains("Welcome.txt"));
        send.findViewById(R.id.send_btn_copy).performClick();
        List<Map<String, Object>> links = ActionsArea.links(Actions.acme());
        Launcher.waitFor(() -> links.size() == 1);
        assertEquals("/Shared/Welcome.txt", links.get(0).get("path"));
        Launcher.pause(1000);
        ClipboardManager clipboard = (ClipboardManager) send.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains((String) links.get(0).get("url")));
        assertTrue(send.isFinishing());
    }
}
