package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welsafen.mobile.R;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.fragment.LoginDomainListDialog;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An e-mail on the first step looks its domain up; none found is said on the step, the one domain found goes on to the password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class EmailLoginTest {

    @Test
    public void emailFindsDomainThenLogsIn() {
        LoginActivity login = LoginSteps.open();
        LoginSteps.enter(login, "nobody@acme.example");
        // Searches the visible texts of the whole window, so the message is found wherever the
        // step places it.
        Launcher.waitFor(() -> Launcher.visibleTexts(login.getWindow().getDecorView()).contains(login.getString(R.string.no_matching_domains)));
        // A lookup that finds nothing offers no LoginDomainListDialog to pick from.
        assertTrue(login.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoginDomainListDialog));
        LoginSteps.enter(login, "alice@acme.example");
        Launcher.waitFor(() -> LoginSteps.step(login) instanceof LoginPasswordFragment);
        LoginSteps.enter(login, "alice-pass");
        // peek leaves the started intent in place for the get on the next line.
        Launcher.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The domain kept is the full host acme.welsafen.com, though the e-mail typed was at
        // acme.example.
        assertEquals("alice@acme.welsafen.com", ServiceLocator.getLegacyUserManager().current().getName() + "@" + ServiceLocator.getLegacyUserManager().current().getDomain());
    }
}
