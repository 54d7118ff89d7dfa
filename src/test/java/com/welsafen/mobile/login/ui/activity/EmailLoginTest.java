package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 3: an e-mail on the first step looks its domain up; the one domain found goes on to the password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class EmailLoginTest {

    @Test
    public void emailFindsDomainThenLogsIn() {
        StandInServer.start();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        Launcher.find(login.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        enter(login, "alice@acme.example");
        Launcher.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.login_coordinator_container) instanceof LoginPasswordFragment);
        enter(login, "alice-pass");
        Launcher.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("alice@acme.welsafen.com", ServiceLocator.getLegacyUserManager().current().getName() + "@" + ServiceLocator.getLegacyUserManager().current().getDomain());
    }

    static void enter(LoginActivity login, String text) {
        Launcher.idle();
        View step = login.getSupportFragmentManager().findFragmentById(R.id.login_coordinator_container).requireView();
        ((TextView) step.findViewById(R.id.login_first_input)).setText(text);
        step.findViewById(R.id.existing_customer_btn).performClick();
        Launcher.pause(1000);
    }
}
