/*
 * Reuses SmartSuggestionJobTest.suggested() to reach the announced photo, opens the review, and
 * rejects the only suggestion through its row menu and then the confirmation dialog. find walks
 * the activity's fragments and their children to reach the SuggestionsFragment, whose child
 * fragment manager holds both dialogs under their tags. The test passes when the list has no
 * items, the up-to-date view is visible and the upload-all panel is gone.
 */
package com.welsafen.mobile.upload;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.seltaria.ui.main.suggestions.SuggestionsFragment;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A suggested project's menu rejects the suggestion; its photos are no longer offered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SmartSuggestionRejectJobTest {

    @Test
    public void rejectedSuggestionLeavesTheList() throws Exception {
        MainActivity main = SmartSuggestionJobTest.suggested();
        SmartSuggestionJobTest.withText(main.getWindow().getDecorView(), main.getString(R.string.smart_upload_review)).performClick();
        Launcher.waitFor(() -> find(main.getSupportFragmentManager(), SuggestionsFragment.class) != null);
        Fragment suggestions = find(main.getSupportFragmentManager(), SuggestionsFragment.class);
        RecyclerView list = suggestions.requireView().findViewById(R.id.recycler_view);
        // Waits for exactly one suggestion and for the enabled upload button, so the list has
        // settled before its first child is read.
        Launcher.waitFor(() -> list.getAdapter().getItemCount() == 1 && main.findViewById(R.id.button_upload_all).isEnabled());
        layOut(list); // the stand-in layouts give the tab's pager no height
        // getChildAt(0) only exists after layOut has run. Clicking the first row's menu icon opens
        // the menu dialog.
        list.getChildAt(0).findViewById(R.id.image_menu_icon).performClick();
        FragmentManager dialogs = suggestions.getChildFragmentManager();
        Launcher.waitFor(() -> dialogs.findFragmentByTag("SuggestionsMenuDialogFragment") != null);
        ((DialogFragment) dialogs.findFragmentByTag("SuggestionsMenuDialogFragment")).getDialog().findViewById(R.id.button_reject).performClick();
        Launcher.waitFor(() -> dialogs.findFragmentByTag("RejectConfirmationDialog") != null);
        ((AlertDialog) ((DialogFragment) dialogs.findFragmentByTag("RejectConfirmationDialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // no photo is left to offer: the list empties and the screen says all is up to date
        Launcher.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Lets pending work finish, so the visibilities checked below reflect the emptied list.
        Launcher.idle();
        assertEquals(View.VISIBLE, suggestions.requireView().findViewById(R.id.view_up_to_date).getVisibility());
        assertEquals(View.GONE, suggestions.requireView().findViewById(R.id.view_upload_all).getVisibility());
    }

    /**
     * Measures and lays out the view at exactly 1000 by 1000 pixels, so a RecyclerView with no
     * height from its parent creates child views for its items.
     */
    static void layOut(View view) {
        int size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        view.measure(size, size);
        view.layout(0, 0, 1000, 1000);
    }

    /**
     * Depth-first over the manager's fragments, checking each fragment before its children. It
     * only descends into fragments that are added and returns null when no fragment is an instance
     * of type.
     */
    static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
