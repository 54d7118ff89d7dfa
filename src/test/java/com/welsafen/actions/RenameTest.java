package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welsafen.mobile.DialogRename;
import com.welsafen.mobile.R;
import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 1: rename a file to a name in use; the user agrees to combine, and the retry overwrites. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class RenameTest {

    @Test
    public void renameOntoATakenNameCombinesAfterConfirming() {
        ActionsStarter starter = Actions.select(Actions.details("/Shared/Welcome.txt"));
        Actions.acme().putFile("/Shared/Notes.txt", "notes".getBytes(), "bob", 1L);

        starter.onRenameSelected();
        DialogRename rename = Actions.shown(starter.getChildFragmentManager(), DialogRename.class);
        Actions.type(Actions.view(rename), "Notes.txt");
        Actions.view(rename).findViewById(R.id.dialog_btn_right).performClick();
        Actions.confirm(starter.getChildFragmentManager(), 839);

        Launcher.waitFor(() -> Actions.acme().find("/Shared/Welcome.txt") == null);
        assertEquals(2, Actions.acme().find("/Shared/Notes.txt").versions.size());
    }
}
