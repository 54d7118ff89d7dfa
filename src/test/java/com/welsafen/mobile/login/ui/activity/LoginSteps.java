package com.welsafen.mobile.login.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The login screen's steps as a user takes them, for the login part's tests under StartTest.App. */
final class LoginSteps {

    private LoginSteps() {
    }

    /** The login screen that open() started, to take it through its lifecycle. */
    static ActivityController<LoginActivity> screen;

    /** The launcher on its login page, the stand-in server running. */
    static LoginActivity open() {
        return open(new Intent(Intent.ACTION_MAIN));
    }

    /** The login screen started with this intent, on its login page. */
    static LoginActivity open(Intent intent) {
        StandInServer.start();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        screen = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity login = screen.get();
        Launcher.find(login.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        return login;
    }

    /** Username and domain entered: the password step shows. */
    static LoginActivity toPassword(String user, String domain) {
        LoginActivity login = open();
        enter(login, user);
        enter(login, domain);
        Launcher.waitFor(() -> step(login) instanceof LoginPasswordFragment);
        return login;
    }

    /**
     * The app goes to the background for a while and comes back. The process's lifecycle follows,
     * as Android's does once no activity is started (here earlier screens stay started); call
     * startupProvider() first.
     */
    static void awayAndBack(ActivityController<?> screen, long millis) {
        screen.pause().stop();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        for (int i = 0; i < 5; i++) {
            Launcher.pause(millis / 5); // the pause's timestamps are written one after the other
        }
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        screen.start().resume();
        Launcher.idle();
    }

    /** Android creates the manifest's startup provider before the app; Robolectric only on demand. */
    static void startupProvider() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.welsafen.mobile.androidx-startup");
    }

    static Fragment step(LoginActivity login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.login_coordinator_container);
    }

    static void enter(LoginActivity login, String text) {
        Launcher.idle();
        View step = step(login).requireView();
        ((TextView) step.findViewById(R.id.login_first_input)).setText(text);
        step.findViewById(R.id.existing_customer_btn).performClick();
        Launcher.pause(3000); // as Launcher: each step's answer settles on background threads
    }
}
