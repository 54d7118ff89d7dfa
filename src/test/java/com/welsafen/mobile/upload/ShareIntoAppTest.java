package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.test.core.app.ApplicationProvider;

import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Share into the app, signed in: another app sends a text, the user picks the folder, makes a new one in it, the text file lands there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShareIntoAppTest {

    @Test
    public void sharedTextLandsInTheChosenFolder() {
        Launcher.logInAsAlice();
        UploadJobs.deviceHasFreeSpace();
        Context context = ApplicationProvider.getApplicationContext();
        Intent share = new Intent(Intent.ACTION_SEND).setClass(context, UploadViewController.class)
                .putExtra(Intent.EXTRA_SUBJECT, "minutes").putExtra(Intent.EXTRA_TEXT, "we met");
        UploadViewController screen = Robolectric.buildActivity(UploadViewController.class, share).setup().get();
        UploadJobs.openShared(screen);
        // New folder, by touch: the name dialog's Create makes it and the browser opens it.
        Launcher.pause(1500);
        Launcher.tap(screen.findViewById(R.id.upload_browser_new_folder));
        DialogNewItem dialog = newItemDialog(screen.getSupportFragmentManager());
        View root = dialog.getView() != null ? dialog.getView() : dialog.getDialog().getWindow().getDecorView();
        Launcher.find(root, EditText.class).setText("Minutes");
        Launcher.tap(root.findViewById(R.id.dialog_btn_right));
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Launcher.waitFor(() -> acme.find("/Shared/Minutes") != null);
        Launcher.pause(1500);
        UploadJobs.uploadHere(screen);
        UploadJobs.runScheduledUpload();

        assertEquals("we met", UploadJobs.serverContent("/Shared/Minutes/minutes.txt"));
    }

    /** Waits for the name dialog among the screen's fragments and theirs. */
    private static DialogNewItem newItemDialog(FragmentManager fm) {
        DialogNewItem[] found = new DialogNewItem[1];
        Launcher.waitFor(() -> (found[0] = find(fm)) != null);
        return found[0];
    }

    private static DialogNewItem find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogNewItem) return (DialogNewItem) f;
            DialogNewItem inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
