/*
 * Stores a text file, writes a file shortcut naming its id, moves the file to the trash, then
 * opens the shortcut. The test waits for a showing SimpleDialogFragment and checks its visible
 * texts, in order, against the not-found title, the description and the OK button.
 */
package com.welsafen.mobile.preview;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;
import com.welsafen.uicomponents.SimpleDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;


/** A shortcut whose target was deleted tells the user it is not found. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ShortcutTargetGoneTest {

    @Test
    public void shortcutToADeletedFileSaysItIsNotFound() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Store.Node target = acme.putFile("/Private/alice/old.txt", "old".getBytes(StandardCharsets.UTF_8), "alice", 0);
        // The shortcut is written while the target still exists, so it carries a valid id that
        // only the trashing makes stale.
        ShortcutFolderTest.shortcut(acme, "/Private/alice/old.welsafen_f", "{\"group_id\":\"" + target.id + "\"}");
        acme.trash(target);
        MainActivity main = OpenImageTest.mainActivity();
        ShortcutFolderTest.open(main, "/Private/alice/old.welsafen_f");
        DialogFragment[] dialog = new DialogFragment[1];
        // Only SimpleDialogFragment instances are stored in the one-slot array, and the wait ends
        // when that dialog is on screen.
        Launcher.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SimpleDialogFragment
                && (dialog[0] = (DialogFragment) f).getDialog() != null && dialog[0].getDialog().isShowing()));
        List<String> texts = Launcher.visibleTexts(dialog[0].getDialog().getWindow().getDecorView());
        // Both strings are filled with this kind word, and the description also with the name
        // "old".
        String kind = main.getString(R.string.shortcut_file);
        assertEquals(List.of(main.getString(R.string.shortcut_destination_not_found, kind),
                main.getString(R.string.shortcut_destination_not_found_description, "old", kind), main.getString(R.string.ok)), texts);
    }
}
