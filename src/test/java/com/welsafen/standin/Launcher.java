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
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * The program's start as a user meets it, for tests under StartTest.App: the launcher screen, then a login
 * with username, domain and password on the stand-in server, which ends by starting MainActivity.
 */
public final class Launcher {

    private Launcher() {
    }

    private static ActivityController<LoginActivity> launcher;

    /** Logs alice in to domain acme through the launcher and gives the intent that starts MainActivity. */
    public static Intent logInAsAlice() {
        return logInAs("alice", "acme", "alice-pass");
    }

    /** Logs the user in through the launcher and gives the intent that starts MainActivity. */
    public static Intent logInAs(String user, String domain, String password) {
        LoginActivity login = logIn(user, domain, password);
        Intent[] next = new Intent[1];
        waitFor(() -> {
            next[0] = shadowOf(login).peekNextStartedActivity();
            return next[0] != null && MainActivity.class.getName().equals(next[0].getComponent().getClassName());
        });
        // The login screen finished itself; Android destroys it, ending its view model (which
        // would otherwise take MainActivity's feature flags for a new login and close the database).
        if (login.isFinishing()) {
            launcher.pause().stop().destroy();
        }
        return next[0];
    }

    /** Starts the stand-in server and the launcher, and enters the user, domain and password in its login steps. */
    public static LoginActivity logIn(String user, String domain, String password) {
        StandInServer.start();
        // The new upload engine's queue is a Realm database, which opens only where Realm's native
        // library loads (x86-64, README); elsewhere its background resume fails, and Mixpanel's crash
        // handler would end the JVM for it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        return signIn(new Intent(Intent.ACTION_MAIN), user, domain, password);
    }

    /** Opens the login screen with the given intent and enters alice's username, domain and password. */
    public static LoginActivity signInAsAlice(Intent intent) {
        return signIn(intent, "alice", "acme", "alice-pass");
    }

    private static LoginActivity signIn(Intent intent, String user, String domain, String password) {
        launcher = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity login = launcher.get();
        find(login.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        idle();

        enterAndContinue(login, user);
        enterAndContinue(login, domain);
        waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.login_coordinator_container) instanceof LoginPasswordFragment);
        enterAndContinue(login, password);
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

    /**
     * Touches the view as a finger does: a down and an up event at its centre, sent to its window's root, so that a
     * view of 0 px, or one covered by another that takes the touch, is not reached.
     */
    public static void tap(View view) {
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        int[] root = new int[2];
        view.getLocationInWindow(at);
        view.getRootView().getLocationInWindow(root);
        float x = at[0] - root[0] + view.getWidth() / 2f, y = at[1] - root[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** Waits up to 60 s (two test JVMs share the machine) for the condition, running the main looper meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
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
