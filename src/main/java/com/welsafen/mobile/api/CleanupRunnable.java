/*
 * Runs one of several fixed actions, chosen by the integer given at construction, so one Runnable
 * type can serve as several different callbacks.
 */
package com.welsafen.mobile.api;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.mapbox.bindgen.Cleaner;
import com.mapbox.maps.MapProvider;

import org.junit.platform.engine.support.hierarchical.q_2;
import org.openjdk.tools.javac.comp.b1_2;

import sdk.pendo.io.actions.GuideTapOnManager;
import sdk.pendo.io.views.listener.FloatingListenerButton;

public final class CleanupRunnable implements Runnable {
    public final int classId;

    public CleanupRunnable(int i) {
        this.classId = i;
    }

    @Override
    public final void run() {
        // Value 0 starts the app logout through LogoutInterceptor, and values 1 to 7 each make one
        // library call and return. Any other value, negative or above 7, reaches the default
        // branch.
        switch (this.classId) {
            case 0:
                LogoutInterceptor.performLogout();
                return;
            case 1:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;
            case 2:
                Cleaner.a();
                return;
            case 3:
                MapProvider.b();
                return;
            case 4:
                q_2.g();
                return;
            case 5:
                b1_2.c();
                return;
            case 6:
                // The instance is created only for the effect of its constructor and is not kept.
                new sdk.pendo.io.a_2();
                return;
            case 7:
                GuideTapOnManager.b();
                return;
            default:
                FloatingListenerButton.clearDialogFragment();
                return;
        }
    }
}
