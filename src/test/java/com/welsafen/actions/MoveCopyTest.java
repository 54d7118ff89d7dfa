package com.welsafen.actions;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;

import com.welsafen.mobile.MoveCopyActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenAlertDialog;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.movecopy.MoveCopyFragment;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The move/copy screen browses the server's folders; the user makes a new folder there (the same name keeps the name dialog open with its message; one that differs from a folder's only in case is refused by the server) and moves the file into it; the screen then closes. Its action bar shows the up arrow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class MoveCopyTest {

    @Test
    public void newFolderThenMoveIntoIt() {
        Actions.acme().createFolder("/Shared", "Quarry Surveys 2031", "bob");
        FileInformationActivity details = Actions.details("/Shared/Welcome.txt");
        Actions.select(details).onMoveCopySelected(false, false);
        Intent intent = shadowOf(details).getNextStartedActivity();
        MoveCopyActivity activity = Robolectric.buildActivity(MoveCopyActivity.class, intent).setup().get();
        Launcher.pause(1500);
        MoveCopyFragment fragment = Actions.shown(activity.getSupportFragmentManager(), MoveCopyFragment.class);
        assertTrue(Launcher.visibleTexts(activity.getWindow().getDecorView()).contains("Projects"));
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // the same name is caught in the app: the dialog stays open and says so
        fragment.onNewFolderSelected();
        DialogFragment dialog = Actions.shown(fragment.getChildFragmentManager(), DialogFragment.class);
        Actions.type(Actions.view(dialog), "Quarry Surveys 2031");
        Launcher.tap(Actions.view(dialog).findViewById(R.id.dialog_btn_right));
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(Launcher.visibleTexts(Actions.view(dialog)).contains("Folder with name exists Quarry Surveys 2031"));

        // a name that differs from a folder's only in case is refused by the server
        Actions.type(Actions.view(dialog), "quarry SURVEYS 2031");
        Launcher.tap(Actions.view(dialog).findViewById(R.id.dialog_btn_right));
        WelsafenAlertDialog refused = Actions.shown(fragment.getChildFragmentManager(), WelsafenAlertDialog.class);
        assertTrue(Launcher.visibleTexts(Actions.view(refused)).contains("Already exists: quarry SURVEYS 2031"));
        assertNull(Actions.acme().find("/Shared/quarry SURVEYS 2031"));
        refused.dismiss();
        Launcher.idle();

        fragment.onNewFolderSelected();
        dialog = Actions.shown(fragment.getChildFragmentManager(), DialogFragment.class);
        Actions.type(Actions.view(dialog), "Archive");
        Launcher.tap(Actions.view(dialog).findViewById(R.id.dialog_btn_right));
        Launcher.waitFor(() -> Actions.acme().find("/Shared/Archive") != null);
        Launcher.pause(1500);

        Launcher.tap(activity.findViewById(R.id.left_button));
        Launcher.waitFor(() -> Actions.acme().find("/Shared/Archive/Welcome.txt") != null);
        assertNull(Actions.acme().find("/Shared/Welcome.txt"));
        Launcher.waitFor(activity::isFinishing);
    }
}
