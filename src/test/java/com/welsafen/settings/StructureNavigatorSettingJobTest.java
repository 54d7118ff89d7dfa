package com.welsafen.settings;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.settings.ui.SettingsActivity;
import com.welsafen.settings.ui.settingview.SettingItemView;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The structure navigator setting decides what the Files tab's home shows: switched off in the settings, the
 * navigator button is gone when the user comes back; switched on again, it is back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class, qualifiers = "h1200dp")
public class StructureNavigatorSettingJobTest {

    @Test
    public void settingHidesAndShowsTheNavigatorButton() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup();
        Launcher.waitFor(() -> navigatorShown(main));

        flipInSettings(main);
        Launcher.waitFor(() -> !navigatorShown(main));

        flipInSettings(main);
        Launcher.waitFor(() -> navigatorShown(main));
    }

    /** The user leaves the main screen for the settings, taps the structure navigator row, and comes back. */
    private static void flipInSettings(ActivityController<MainActivity> main) {
        main.pause().stop();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup();
        View root = settings.get().getWindow().getDecorView();
        Launcher.pause(500);
        SettingItemView row = root.findViewById(ViewIds.container_structure_navigator);
        boolean was = row.isChecked();
        row.performClick();
        Launcher.waitFor(() -> row.isChecked() != was);
        settings.pause().stop().destroy();
        main.restart().start().resume();
        Launcher.idle();
    }

    private static boolean navigatorShown(ActivityController<MainActivity> main) {
        View holder = main.get().findViewById(R.id.structure_navigator_icon_holder);
        return holder != null && holder.isShown();
    }
}
