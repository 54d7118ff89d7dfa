/*
 * Feeds MasterViewPagerSyncSubscriber a DeviceSettings value as the workgroup sync would deliver
 * it. The test collects the text of every view added to MainActivity's snackbar container, waits
 * for the local-storage removal message, then checks after a short pause that the encryption
 * removal message never appeared. The listener must be attached before the settings are fed, or an
 * early snackbar would be missed.
 */
package com.welsafen.mobile.main;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.DeviceSettings;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Server settings that take local storage away purge the local files and say so once, with the local-storage message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class RemoveLocalFilesPolicyTest {

    @Test
    public void removalShowsOnlyTheLocalStorageMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).setup().get();
        List<String> shown = new ArrayList<>();
        // Records every text inside each view added to the container, so each snackbar shown lands
        // in the list.
        main.snackbarContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) {
                shown.addAll(Launcher.visibleTexts(child));
            }

            @Override public void onChildViewRemoved(View parent, View child) {
            }
        });

        // what WorkgroupService gives once the server no longer allows local storage
        DeviceSettings settings = new DeviceSettings(false, false, true, false, false,
                new JSONObject().put("isWorkgroupEnabled", true), null);
        // Calls the subscriber directly with the current user, skipping the network sync.
        new MasterViewPagerSyncSubscriber(main, ServiceLocator.getLegacyUserManager().current()).safeOnNext(settings);

        String removed = main.getString(R.string.local_storage_offline_files_removed);
        Launcher.waitFor(() -> shown.contains(removed));
        // Gives a second message 500 ms to arrive before the negative check; without it the check
        // could pass too early.
        Launcher.pause(500);
        // The list itself is the failure message, so a failure shows what was displayed.
        assertFalse(shown.toString(), shown.contains(main.getString(R.string.encryption_offline_files_removed)));
    }
}
