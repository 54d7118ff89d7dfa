package com.welsafen.project;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.datetime.DateFormatter;
import com.welsafen.adminaccess.AdminUsersJobTest;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.project.dashboard.ProjectDashboardActivity;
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

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;

/** Marking a folder as a project, through the create-project screens that the mark action opens; its dashboard shows the dates picked. */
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
        completeForm(screen, true);
        Launcher.waitFor(() -> screen.isFinishing() && !ProjectsArea.projects(acme).isEmpty());
        ProjectsArea.Project project = ProjectsArea.projects(acme).values().iterator().next();
        assertEquals(folder, project.root);
        assertEquals("Projects", project.fields.get("name"));
        assertEquals("in-progress", project.fields.get("status"));
        // the project's dashboard shows the days picked (the 1st and 2nd of the picker's month, UTC) as the app formats them
        FileRow[] row = new FileRow[1];
        new FileService(screen).getFileByPath(folder.path()).subscribe(r -> row[0] = r, Throwable::printStackTrace);
        Launcher.waitFor(() -> row[0] != null);
        View dashboard = Robolectric.buildActivity(ProjectDashboardActivity.class, new Intent(screen, ProjectDashboardActivity.class)
                .putExtra(ProjectDashboardActivity.EXTRA_FILE_ROW_CONTRACT, row[0]).putExtra(ProjectDashboardActivity.EXTRA_ROOT_FOLDER_ID, folder.id))
                .setup().get().getWindow().getDecorView();
        LocalDate first = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1);
        List<String> dates = List.of(shown(first), shown(first.plusDays(1)));
        Launcher.waitFor(() -> ProjectSettingsJobTest.clock() && Launcher.visibleTexts(dashboard).containsAll(dates));
    }

    /** The intro, shown before the form on a first visit: its Continue, touched. */
    public static void passIntro(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Launcher.tap(root.findViewById(root.getResources().getIdentifier("button_continue", "id", "com.welsafen.mobile")));
    }

    /** From the general section on: the timeline's status (picked on its own screen) and, if asked, dates, the address, done. */
    public static void completeForm(Activity screen, boolean dates) {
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
        if (dates) {
            pickDay(root.findViewById(root.getResources().getIdentifier("layout_start_date", "id", "com.welsafen.mobile")), "1");
            pickDay(root.findViewById(root.getResources().getIdentifier("layout_end_date", "id", "com.welsafen.mobile")), "2");
        }
        next(root);
        next(root);
    }

    /** Touches the date's row, then in the date picker it opens the day of the shown month and OK. */
    private static void pickDay(View dateRow, String day) {
        Launcher.tap(dateRow);
        View[] cell = new View[1];
        Launcher.waitFor(() -> (cell[0] = dayCell(AdminUsersJobTest.top(), day)) != null);
        Launcher.tap(cell[0]);
        // the grid takes the touch as a click once the pressed state's time has run on the clock
        Launcher.waitFor(() -> ProjectSettingsJobTest.clock() && AdminUsersJobTest.top().findViewById(R.id.confirm_button).isEnabled());
        Launcher.tap(AdminUsersJobTest.top().findViewById(R.id.confirm_button));
        Launcher.pause(500);
    }

    /** The calendar's cell of the day in the month on screen (the months beside it are laid out too). */
    private static View dayCell(View view, String day) {
        if (view instanceof TextView && view.getParent() instanceof GridView && day.contentEquals(((TextView) view).getText())
                && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = dayCell(((ViewGroup) view).getChildAt(i), day);
            if (found != null) return found;
        }
        return null;
    }

    /** A project date (UTC midnight of the day) as the dashboard shows it. */
    private static String shown(LocalDate day) {
        return DateFormatter.INSTANCE.formatWithTime(day.atStartOfDay(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()));
    }

    /** The toolbar's forward arrow (Done on the last section), touched; the pager slides to the next section as the clock runs. */
    private static void next(View root) {
        Launcher.tap(Launcher.find(Launcher.find(root, Toolbar.class), ActionMenuView.class).getChildAt(0));
        Launcher.waitFor(() -> ProjectSettingsJobTest.clock() && Launcher.find(root, ViewPager2.class).getScrollState() == ViewPager2.SCROLL_STATE_IDLE);
        Launcher.pause(1500);
    }
}
