/*
 * Switches the activity window into and out of immersive full-screen mode and hides the system
 * bars again while the host's interface is hidden. setImmersiveMode has to run first. It sets the
 * enabled flag that the other methods check, applies the window and cutout settings, and registers
 * for system UI changes, which are reported back to the host as bars shown or hidden. Locks stop
 * the bars from being hidden again: restoreIfUnlocked hides them only when the interface is not
 * visible and no lock is held. Every call to the host casts it to UserInterfaceController.
 */
package com.pspdfkit.internal.ui;

import android.app.Activity;
import android.view.View;

import com.pspdfkit.internal.DisplayUtils;
import com.pspdfkit.internal.DoublePageModeHelper;

import java.util.HashSet;

public final class FullscreenController implements View.OnSystemUiVisibilityChangeListener {
    private final Activity activity;
    /**
     * False whenever immersive mode was refused or turned off; while it is false,
     * reapplyImmersiveFlags, setLayoutNoLimits and enterImmersiveIfUnlocked change no window
     * state.
     */
    private boolean enabled;
    private final UiVisibilityHost host;
    /**
     * Outstanding locks from acquireLock. Lock does not override equals, so each Lock is a
     * distinct entry and only the exact instance returned can be removed.
     */
    private final HashSet locks = new HashSet();

    public static final class Lock {
    }

    public interface UiVisibilityHost {
    }

    public FullscreenController(Activity activity, UiVisibilityHost uiVisibilityHost) {
        this.activity = activity;
        this.host = uiVisibilityHost;
    }

    public final boolean setImmersiveMode(boolean immersive) {
        int flags = 0;
        // Multi-window mode forces immersive mode off whatever was requested, and the returned
        // value reports this.
        if (this.activity.isInMultiWindowMode()) {
            this.enabled = false;
        } else {
            this.enabled = immersive;
        }
        if (this.enabled) {
            // Translucent navigation is added unless the device is a tablet whose screen is not
            // wider than the 540 threshold; for example, a phone always gets it.
            if (DoublePageModeHelper.isScreenWiderThan(this.activity, 540) || !DoublePageModeHelper.isTablet(this.activity)) {
                // FLAG_TRANSLUCENT_NAVIGATION
                flags = 134217728;
            }
            // 1 = cutout mode SHORT_EDGES, 2 = NEVER
            if (!DoublePageModeHelper.isTablet(this.activity)) {
                // Phones draw into the cutout area; tablets, in the else branch, never do.
                this.activity.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
            } else {
                this.activity.getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
            }
            // flags is still 0 when the translucent flag was skipped, so this call then adds
            // nothing.
            this.activity.getWindow().addFlags(flags);
            // Stable layout extending under the system bars
            this.activity.getWindow().getDecorView().setSystemUiVisibility(1792);
            // This registration feeds onSystemUiVisibilityChange; the disable branch removes it,
            // so no bar changes are reported while immersive mode is off.
            this.activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(this);
        } else {
            // FLAG_TRANSLUCENT_NAVIGATION | FLAG_FULLSCREEN
            this.activity.getWindow().clearFlags(134218752);
            this.activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }
        return this.enabled;
    }

    public final boolean isImmersiveMode() {
        return this.enabled;
    }

    public final boolean hasDisplayCutout() {
        return DisplayUtils.hasDisplayCutout(this.activity);
    }

    public final void reapplyImmersiveFlags() {
        if (!this.enabled) {
            return;
        }
        this.activity.getWindow().getDecorView().setSystemUiVisibility(1792);
    }

    public final Lock acquireLock() {
        Lock lock = new Lock();
        this.locks.add(lock);
        // While the interface is hidden, taking a lock replaces the bar-hiding flags with the
        // layout-only value used by reapplyImmersiveFlags, so the bars return while the lock is
        // held.
        if (!((UserInterfaceController) this.host).isUserInterfaceVisible()) {
            reapplyImmersiveFlags();
        }
        return lock;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION
        if ((visibility & 2) != 0) {
            ((UserInterfaceController) this.host).onSystemBarsHidden();
        } else {
            ((UserInterfaceController) this.host).onSystemBarsShown();
        }
    }

    /**
     * Removing a lock that is not in the set changes nothing; restoreIfUnlocked runs either way.
     */
    public final void releaseLock(Lock lock) {
        this.locks.remove(lock);
        restoreIfUnlocked();
    }

    public final void setLayoutNoLimits(boolean enable) {
        if (!this.enabled) {
            return;
        }
        // Enabling follows the same rule as setImmersiveMode and skips narrow tablets; disabling
        // clears the translucent-navigation flag in every case.
        if (enable) {
            if (!DoublePageModeHelper.isScreenWiderThan(this.activity, 540) && DoublePageModeHelper.isTablet(this.activity)) {
                return;
            }
            this.activity.getWindow().addFlags(134217728);
            return;
        }
        this.activity.getWindow().clearFlags(134217728);
    }

    public final void restoreIfUnlocked() {
        // A visible interface keeps its bars, so nothing is hidden until the interface is hidden
        // as well.
        if (((UserInterfaceController) this.host).isUserInterfaceVisible()) {
            return;
        }
        enterImmersiveIfUnlocked();
    }

    public final void enterImmersiveIfUnlocked() {
        // Any held lock blocks hiding. Unlike restoreIfUnlocked, this method does not check
        // whether the interface is visible.
        if (!this.locks.isEmpty()) {
            return;
        }
        this.locks.clear();
        if (!this.enabled) {
            return;
        }
        // Stable layout, hidden navigation and status bars, immersive
        this.activity.getWindow().getDecorView().setSystemUiVisibility(3846);
    }
}
