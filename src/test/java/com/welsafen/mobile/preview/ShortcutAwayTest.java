package com.welsafen.mobile.preview;

import android.os.Bundle;

import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.preview.shortcut.ShortcutOpenerDialog;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/** The user leaves the app while a file shortcut loads: its loading dialog still closes when the loading ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShortcutAwayTest {

    @Test
    public void loadingDialogClosesWhileAway() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice())
                .create().start().postCreate(null).resume();
        MainActivity main = controller.get();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        String target = acme.find("/Shared/Projects/plan.txt").id;
        acme.putFile("/Private/alice/plan.welsafen_f", ("{\"group_id\":\"" + target + "\"}").getBytes(StandardCharsets.UTF_8),
                "alice", System.currentTimeMillis());
        FileRow row = OpenImageTest.fetch(main, "/Private/alice/plan.welsafen_f");
        FileOpener.openFile(new OpenFileCommand(row, GetFileCommand.GetFileCommandFactory.mostRecentVersionFromFileRow(row, main, false),
                false, OpenFileCommand.OpenSource.FILES, "test"), main, null, main.getSupportFragmentManager(), "test");
        main.getSupportFragmentManager().executePendingTransactions();
        controller.pause().saveInstanceState(new Bundle()).stop();

        Launcher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(ShortcutOpenerDialog.TAG) == null);
    }
}
