/*
 * Seeds Projects with a file that has the same name as Shared's Welcome.txt, then runs the
 * move/copy screen twice from that file's details screen, once with each action button. After each
 * pass it confirms and waits for the Projects file's version count to reach the expected value.
 * The right-button pass leaves the source in place with one version. The left-button pass removes
 * the source. combineInto carries each pass from the details screen through the folder pick to the
 * confirmation, and row finds a list child by its visible text.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welsafen.mobile.MoveCopyActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.movecopy.MoveCopyFragment;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A copy, then a move, into a folder that holds a file of the same name asks to combine; combining makes it the file's new version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class MoveCopyConflictTest {

    @Test
    public void copyOrMoveOntoATakenNameCombinesAfterConfirming() {
        // This file is what makes each pass a name conflict. The counts passed below, 2 and then
        // 3, take it to start with one version.
        Actions.acme().putFile("/Shared/Projects/Welcome.txt", "older".getBytes(), "bob", 1L);
        Intent main = Launcher.logInAsAlice();
        // After this pass the Shared file must still exist with its single version.
        combineInto(Actions.details(main, "/Shared/Welcome.txt"), R.id.right_button, 2);
        assertNotNull(Actions.acme().find("/Shared/Welcome.txt"));
        assertEquals(1, Actions.acme().find("/Shared/Welcome.txt").versions.size());

        // This pass reuses the same login intent, and afterwards the Shared path must be gone.
        combineInto(Actions.details(main, "/Shared/Welcome.txt"), R.id.left_button, 3);
        assertNull(Actions.acme().find("/Shared/Welcome.txt"));
    }

    /** The file copied or moved (the screen's button) into Projects, which holds a file of its name: "Combine" makes it that file's newest version. */
    private static void combineInto(FileInformationActivity details, int button, int versions) {
        Actions.select(details).onMoveCopySelected(false, false);
        // Robolectric records the intent instead of starting the activity, so the test builds
        // MoveCopyActivity from that intent itself.
        Intent intent = shadowOf(details).getNextStartedActivity();
        MoveCopyActivity activity = Robolectric.buildActivity(MoveCopyActivity.class, intent).setup().get();
        MoveCopyFragment fragment = Actions.shown(activity.getSupportFragmentManager(), MoveCopyFragment.class);
        View list = activity.findViewById(R.id.movecopy_list);
        // The folder list loads asynchronously, so each poll runs a frame before reading the
        // visible texts.
        Launcher.waitFor(() -> { Actions.frame(); return Launcher.visibleTexts(list).contains("Projects"); });

        row(list, "Projects").performClick();
        // Seeing plan.txt shows that Projects' contents are listed, so the button acts on Projects
        // as the target and not on Shared.
        Launcher.waitFor(() -> { Actions.frame(); return Launcher.visibleTexts(list).contains("plan.txt"); });
        activity.findViewById(button).performClick();
        // The combine prompt is a child of the move/copy fragment, so it is confirmed through that
        // fragment's child manager.
        Actions.confirm(fragment.getChildFragmentManager(), 2);

        // This wait is the only check that the combine happened. It passes once the Projects file
        // has exactly the given number of versions.
        Launcher.waitFor(() -> Actions.acme().find("/Shared/Projects/Welcome.txt").versions.size() == versions);
    }

    /** The list's row that shows text. */
    private static View row(View list, String text) {
        // The cast takes the list to be a ViewGroup. Only children currently laid out are
        // searched, the first match wins, and no match fails with the missing text.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Launcher.visibleTexts(rows.getChildAt(i)).contains(text)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }
}
