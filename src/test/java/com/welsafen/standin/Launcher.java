package com.welsafen.standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.main.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * The program's start as a user meets it, for tests under StartTest.App: the launcher screen, then a login
 * with username, domain and password on the stand-in server, which ends by starting MainActivity.
 */
public final class Launcher {

    private Launcher() {
    }

    /** Logs alice in to domain acme through the launcher and gives the intent that starts MainActivity. */
    public static Intent logInAsAlice() {
        StandInServer.start();
        // The new upload engine's queue is a Realm database, which can't open here (README); its
        // background resume fails, and Mixpanel's crash handler would end the JVM for it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        LoginActivity login = signInAsAlice(new Intent(Intent.ACTION_MAIN));

        Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = shadowOf(login).peekNextStartedActivity();
            return next[0] != null && MainActivity.class.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }

    /** Opens the login screen with the given intent and enters alice's username, domain and password. */
    public static LoginActivity signInAsAlice(Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        find(login.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        idle();

        enterAndContinue(login, "alice");
        enterAndContinue(login, "acme");
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.login_coordinator_container) instanceof LoginPasswordFragment);
        enterAndContinue(login, "alice-pass");
        return login;
    }

    private static void enterAndContinue(LoginActivity login, String text) {
        View step = login.getSupportFragmentManager().findFragmentById(R.id.login_coordinator_container).requireView();
        ((TextView) step.findViewById(R.id.login_first_input)).setText(text);
        step.findViewById(R.id.existing_customer_btn).performClick();
        // Each step's answer comes on background threads; the next step is entered once it settled.
        pause(3000);
    }

    /** The first view of the given type in the tree, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views in the tree, in drawing order. */
    public static java.util.List<String> visibleTexts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Waits up to 20 s for the condition, running the main looper meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            pause(50);
        }
    }

    /** Lets background threads work for the given time, running the main looper before and after. */
    public static void pause(long millis) {
        idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
