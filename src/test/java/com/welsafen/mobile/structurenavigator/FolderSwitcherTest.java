/*
 * The test logs in as Alice and starts the folder switcher class Koin's ClassProvider supplies,
 * with PATH set to /Shared. It moves the pager to its second page, clicks the Projects row in the
 * tree, then presses Go to selected. The result intent's PATH must be /Shared/Projects.
 */
package com.welsafen.mobile.structurenavigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.dimens.ClassProvider;

/** The smart upload's folder switcher (the class Koin provides, with the upload's path) picks a folder from all folders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class FolderSwitcherTest {

    @Test
    public void picksAnotherFolder() {
        Launcher.logInAsAlice();
        // The activity class comes from the ClassProvider bound in Koin, not from a fixed
        // reference.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ((ClassProvider) KoinJavaComponent.get(ClassProvider.class)).provide())
                .putExtra("PATH", "/Shared");
        FolderSwitcherActivity switcher = Robolectric.buildActivity(FolderSwitcherActivity.class, intent).setup().get();
        ViewPager2 pager = switcher.findViewById(R.id.viewPager);
        // Page index 1, the second page, holds the folder tree.
        pager.setCurrentItem(1);
        Launcher.idle();
        RecyclerView tree = switcher.findViewById(R.id.recycler_view);
        // Projects appears once the tree has loaded the /Shared level.
        Launcher.waitFor(() -> Launcher.visibleTexts(tree).contains("Projects"));
        for (int i = 0; i < tree.getChildCount(); i++) {
            // The test clicks the row_holder of each laid-out row whose labels include Projects.
            if (Launcher.visibleTexts(tree.getChildAt(i)).contains("Projects")) tree.getChildAt(i).findViewById(R.id.row_holder).performClick();
        }
        ((View) tree.getParent().getParent()).findViewById(R.id.go_to_selected).performClick();
        // PATH in the result carries the full path of the chosen folder.
        assertEquals("/Shared/Projects", shadowOf(switcher).getResultIntent().getStringExtra("PATH"));
    }
}
