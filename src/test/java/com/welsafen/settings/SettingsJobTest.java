package com.welsafen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.prefs.ApplicationPrefs;
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs;
import com.welsafen.settings.ui.SettingsActivity;
import com.welsafen.settings.ui.settingview.SettingItemView;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The settings screen, from the More menu's intent, shows its options and stores a switch in the user's prefs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SettingsJobTest {

    @Test
    public void settingsShowsOptionsAndStoresSwitch() {
        View root = openSettings();
        List<String> texts = Launcher.visibleTexts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("Push notifications", "Remember me", "Passcode lock")));
        LegacyCurrentUserPrefs prefs = KoinJavaComponent.get(LegacyCurrentUserPrefs.class);
        assertEquals(true, prefs.get(ApplicationPrefs.FolderNameSuggestion.INSTANCE));
        Launcher.waitFor(() -> ((SettingItemView) root.findViewById(ViewIds.container_folder_name_suggestions)).isChecked());
        // the row reads its title first, its switch below
        SettingItemView row = root.findViewById(ViewIds.container_folder_name_suggestions);
        assertTrue(row.getChildAt(0) instanceof android.widget.TextView && row.getChildAt(0).getTop() < Launcher.find(row, com.google.android.material.materialswitch.MaterialSwitch.class).getTop());
        tapRow(root, ViewIds.container_folder_name_suggestions);
        Launcher.waitFor(() -> !prefs.get(ApplicationPrefs.FolderNameSuggestion.INSTANCE));
    }

    /** Scrolls the row into the window, as the user does, and touches its middle. */
    static void tapRow(View root, int id) {
        View row = root.findViewById(id);
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Launcher.tap(row);
    }

    /** Logs alice in and opens the settings screen with the More menu's intent; gives its window's views once its list shows. */
    static View openSettings() {
        Launcher.logInAsAlice();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        View root = settings.getWindow().getDecorView();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).contains("Push notifications"));
        return root;
    }
}
