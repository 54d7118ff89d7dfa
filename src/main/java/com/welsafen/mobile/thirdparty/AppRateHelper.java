/*
 * Decides on each app launch whether to prompt for a rating and, when it does, shows the rate
 * dialog as a fragment. appLaunched counts launches in AppRaterPreferences and records the first
 * launch through FirstLaunchTracker. It prompts only after at least five launches, thirty days
 * since the first launch and a day since the last prompt. A stored don't-show-again flag stops all
 * of this, including the count.
 */
package com.welsafen.mobile.thirdparty;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welsafen.mobile.R;
import com.welsafen.mobile.apprater.AppRaterPreferences;
import com.welsafen.mobile.apprater.WelsafenRateDialog;
import com.welsafen.mobile.common.FirstLaunchTracker;
import com.welsafen.mobile.common.dialog.WelsafenDialog;

public final class AppRateHelper {

    /**
     * One day in milliseconds: 1000*60*60*24 = 86,400,000, which still fits in an int before it is
     * widened to long.
     */
    private static final long MIN_INTERVAL = 1000*60*60*24;//A day
    private static final long DAYS_UNTIL_PROMPT = 30; //Min number of days
    private static final int LAUNCHES_UNTIL_PROMPT = 5; //Min number of launches

    public static boolean appLaunched(WelsafenDialog.WelsafenDialogHost host, FragmentManager fragmentManager) {
        AppRaterPreferences preferences = AppRaterPreferences.get(host.getContext());
        if (preferences.isDontShowAgain()) {
            return false;
        }
        // The count is incremented and stored before the time checks, so launches inside the
        // one-day cooldown still count.
        long launch_count = preferences.getLaunchCount() + 1;
        preferences.setLaunchCount(launch_count);
        final Long date_firstLaunch = FirstLaunchTracker.getFirstLaunchAndUpdateIfNeeded(preferences);
        long now = System.currentTimeMillis();
        // Cooldown: if the last prompt was at T, nothing is shown until now reaches T +
        // MIN_INTERVAL.
        if(preferences.getLatelyShown() + MIN_INTERVAL > now) return false;
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // Thirty days is 2,592,000,000 ms, which is above the int maximum. The long
            // DAYS_UNTIL_PROMPT makes the whole product long, so it does not overflow.
            if (now >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                // The prompt time is saved before the dialog is added, which starts the next
                // day-long cooldown.
                preferences.setLatelyShown(now);
                AppRateHelper.showRateDialog(host, fragmentManager);
                return true;
            }
        }
        return false;
    }

    public static void showRateDialog(WelsafenDialog.WelsafenDialogHost host, FragmentManager fragmentManager) {
        String title =  host.getContext().getString(R.string.rate_the_welsafen_app);
        String message =  host.getContext().getString(R.string.rate_message);
        WelsafenDialog.WelsafenDialogBuilder builder = new WelsafenDialog.WelsafenDialogBuilder();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setId(199);
        WelsafenRateDialog dialog = WelsafenRateDialog.getInstance(builder.build());
        // The dialog is added through a fragment transaction under tag "199". commit only
        // schedules it, so it appears asynchronously.
        FragmentTransaction tr = fragmentManager.beginTransaction();
        tr.add(dialog, "199");
        tr.commit();
    }
}
