package com.welsafen.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.settings.create.CreateProjectActivity;
import com.welsafen.project.settings.create.launcher.CreateProjectAction;
import com.welsafen.project.settings.create.launcher.CreateProjectLauncher;
import com.welsafen.project.settings.status.ChooseStatusActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.ProjectsArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J7: marking a folder as a project, through the create-project screens that the mark action opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class MarkAsProjectJobTest {

    @Test
    public void marksFolderAsProject() {
        Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Store.Node folder = acme.find("/Shared/Projects");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateProjectActivity.class)
                .putExtra(CreateProjectLauncher.EXTRA_CREATE_FOLDER_DATA, new CreateProjectAction.MarkExisting(folder.id, folder.name));
        Activity screen = Robolectric.buildActivity(CreateProjectActivity.class, intent).setup().get();
        Launcher.pause(1000);
        passIntro(screen);
        completeForm(screen);
        Launcher.waitFor(() -> screen.isFinishing() && !ProjectsArea.projects(acme).isEmpty());
        ProjectsArea.Project project = ProjectsArea.projects(acme).values().iterator().next();
        assertEquals(folder, project.root);
        assertEquals("Projects", project.fields.get("name"));
        assertEquals("in-progress", project.fields.get("status"));
    }

    /** The intro, shown before the form on a first visit: its Continue, touched. */
    public static void passIntro(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Launcher.tap(root.findViewById(root.getResources().getIdentifier("button_continue", "id", "com.welsafen.mobile")));
    }

    /** From the general section on: the timeline's status (picked on its own screen), the address, done. */
    public static void completeForm(Activity screen) {
        View root = screen.getWindow().getDecorView();
        next(root);
        View status = root.findViewById(root.getResources().getIdentifier("layout_status", "id", "com.welsafen.mobile"));
        Launcher.waitFor(status::isShown);
        Launcher.tap(status);
        Intent ask = shadowOf(screen).getNextStartedActivity();
        ChooseStatusActivity choose = Robolectric.buildActivity(ChooseStatusActivity.class, ask).setup().get();
        RecyclerView statuses = Launcher.find(choose.getWindow().getDecorView(), RecyclerView.class);
        Launcher.waitFor(() -> statuses.getChildCount() > 1);
        Launcher.tap(statuses.getChildAt(1));
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        Launcher.pause(300);
        next(root);
        next(root);
    }

    /** The toolbar's forward arrow (Done on the last section), touched; the pager slides to the next section as the clock runs. */
    private static void next(View root) {
        Launcher.tap(Launcher.find(Launcher.find(root, Toolbar.class), ActionMenuView.class).getChildAt(0));
        Launcher.waitFor(() -> ProjectSettingsJobTest.clock() && Launcher.find(root, ViewPager2.class).getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        Launcher.pause(1500);
    }
}
