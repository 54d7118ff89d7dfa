/*
 * From Welcome.txt's details screen, opens Send, turns on expiry by date, and opens the date
 * picker dialog inside SendFragment. It checks that the picker and its Ok button have room, sets a
 * date ten days ahead and confirms. After copy, the server store must hold one link for the path
 * with that date in month/day/year form in UTC, the clipboard must contain the link's URL, and the
 * screen must be finishing.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import com.welsafen.mobile.R;
import com.welsafen.mobile.SendActivity;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.send.DialogDatePicker;
import com.welsafen.mobile.send.SendFragment;
import com.welsafen.standin.ActionsArea;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The share screen makes a link to the file on the server and copies it, then closes; the link
 * expires on the date picked in the date picker (ten days ahead, not the default), whose date and Ok are shown with room.
 */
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
        send.findViewById(R.id.send_btn_show_more).performClick();
        ((SwitchCompat) send.findViewById(R.id.sens_switches_expires)).setChecked(true);
        ((Spinner) send.findViewById(R.id.send_spinner_expires_type)).setSelection(0);
        // Idling applies the switch and the date-type selection, so the date field can open the
        // picker.
        Launcher.idle();
        send.findViewById(R.id.send_expires_value_date).performClick();
        Launcher.idle();
        // The picker is a child of SendFragment, so it is found through that fragment's child
        // manager.
        DialogDatePicker picker = Actions.shown(Actions.shown(send.getSupportFragmentManager(), SendFragment.class).getChildFragmentManager(), DialogDatePicker.class);
        Calendar day = Calendar.getInstance();
        // Ten days ahead differs from the default date, so the check shows the picked date was
        // used.
        day.add(Calendar.DAY_OF_MONTH, 10);
        DatePicker date = picker.requireView().findViewById(R.id.dialog_picker);
        View ok = picker.requireView().findViewById(R.id.dialog_btn_right);
        // Each view must be shown with a nonzero width and height, meaning it was laid out with
        // room to tap.
        for (View tapped : new View[] {date, ok}) assertTrue(tapped.isShown() && tapped.getWidth() > 0 && tapped.getHeight() > 0);
        // Calendar's month is zero-based, and DatePicker takes the same zero-based month.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ok.performClick();
        Launcher.idle();
        send.findViewById(R.id.send_btn_copy).performClick();
        List<Map<String, Object>> links = ActionsArea.links(Actions.acme());
        Launcher.waitFor(() -> links.size() == 1);
        assertEquals("/Shared/Welcome.txt", links.get(0).get("path"));
        // The expected value is the same instant ten days ahead, formatted in UTC as MM/dd/yyyy,
        // which is the form the server store is expected to hold.
        SimpleDateFormat utc = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(Map.of("type", "date", "value", utc.format(day.getTime())), Map.copyOf((Map<?, ?>) links.get(0).get("expiry")));
        // The pause lets the copy reach the clipboard before it is read.
        Launcher.pause(1000);
        ClipboardManager clipboard = (ClipboardManager) send.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip must only contain the URL, so surrounding text is allowed.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains((String) links.get(0).get("url")));
        assertTrue(send.isFinishing());
    }
}
