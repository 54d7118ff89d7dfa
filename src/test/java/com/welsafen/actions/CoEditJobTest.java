/*
 * Puts a .docx file on the server, logs in, waits for the apps definition and marks the editor's
 * package as installed. It opens the file's details screen, opens its actions sheet with "more"
 * and taps the co-edit entry. The test then checks that the server's integrations area recorded
 * one invocation for the file's path. Last, it checks that the details screen started an
 * ACTION_VIEW intent for the redirect address that invocation answered.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.IntegrationsArea;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A .docx file's actions offer co-editing in Word; picking it invokes the app on the server and opens Word on the address it answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class CoEditJobTest {

    @Test
    public void coEditInWordInvokesTheAppAndOpensWord() {
        // The file is created before MainActivity starts, owned by the logged-in user, with a
        // modification time of 1.
        Actions.acme().putFile("/Shared/Plan.docx", "plan".getBytes(), "alice", 1L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        // The co-edit entry is chosen from the apps definition, so the actions cannot be checked
        // until that definition has loaded.
        Launcher.waitFor(() -> !WelsafenAppObj.provideAppsDefinition().isEmpty());
        // Word is on the device (without it the action offers to install it).
        PackageInfo word = new PackageInfo();
        word.packageName = "com.microsoft.office.word";
        word.applicationInfo = new ApplicationInfo();
        word.applicationInfo.packageName = word.packageName;
        // A PackageInfo registered in the shadow package manager with its applicationInfo filled
        // in makes the app treat the editor as installed.
        shadowOf(main.getPackageManager()).installPackage(word);

        FileInformationActivity.Factory.start(main, false, false, new ArrayList<>(List.of(Actions.row(main, "/Shared/Plan.docx"))));
        Intent started = shadowOf(main).getNextStartedActivity();
        while (!started.getComponent().getClassName().equals(FileInformationActivity.class.getName())) started = shadowOf(main).getNextStartedActivity();
        FileInformationActivity details = Robolectric.buildActivity(FileInformationActivity.class, started).setup().get();
        // Gives the details screen time to load the row before "more" is pressed.
        Launcher.pause(500);
        details.findViewById(R.id.more_action).performClick();
        Launcher.idle();
        RecyclerView actions = Launcher.find(Actions.view(Actions.shown(details.getSupportFragmentManager(), ActionsSheetDialog.class)), RecyclerView.class);
        String coEdit = details.getString(R.string.start_co_edit_ms_word);
        // Only laid-out rows are searched, and a row is clicked when one of its texts is the
        // localized co-edit label.
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (Launcher.visibleTexts(actions.getChildAt(i)).contains(coEdit)) actions.getChildAt(i).performClick();
        }

        // IntegrationsArea keeps one map per invocation on the domain, filled as requests arrive,
        // so the test waits for the first one.
        List<Map<String, Object>> invoked = IntegrationsArea.invoked(Actions.acme());
        Launcher.waitFor(() -> !invoked.isEmpty());
        // The "files" value holds the paths that were sent; here it is exactly the one .docx path.
        assertEquals(List.of("/Shared/Plan.docx"), invoked.get(0).get("files"));
        // The wait only peeks, so the intent stays queued for getNextStartedActivity to read.
        Launcher.waitFor(() -> shadowOf(details).peekNextStartedActivityForResult() != null);
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The address opened must be the same string as the "redirect" the server answered for
        // this invocation.
        assertEquals(invoked.get(0).get("redirect"), opened.getDataString());
    }
}
