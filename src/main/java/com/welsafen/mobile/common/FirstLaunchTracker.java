package com.welsafen.mobile.common;

import com.welsafen.mobile.apprater.AppRaterPreferences;

/**
 * Tracks the time of the very first app open.
 */
public final class FirstLaunchTracker {

    /**
     * Returns the first launch time and remembers it if hasn't been saved yet (the first launch).
     */
    public static Long getFirstLaunchAndUpdateIfNeeded(AppRaterPreferences appRaterPreferences) {
        Long firstLaunchDate = appRaterPreferences.getDateFirstLaunch();
        // A stored value of 0 means no launch has been recorded. The first call saves the current
        // time, and later calls return that saved time.
        if (firstLaunchDate == 0) {
            // the very first launch save it
            firstLaunchDate = System.currentTimeMillis();
            appRaterPreferences.setDateFirstLaunch(firstLaunchDate);
        }
        return firstLaunchDate;
    }
}
