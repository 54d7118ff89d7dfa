/*
 * Passes any SessionException, together with the fragment manager and context, to
 * WorkgroupDisabledUtils.handleWorkgroupDisabled and reports it handled, whatever the session
 * failure is; other throwables return false.
 */
package login.errors;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import auth.SessionException;
import com.welsafen.mobile.common.WorkgroupDisabledUtils;

import errorhandling.ErrorHandler;

public final class WorkgroupDisabledHandler implements ErrorHandler {
    private final FragmentManager fragmentManager;
    private final Context context;

    public WorkgroupDisabledHandler(FragmentManager fragmentManager, Context context) {
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @Override
    public boolean handleIfCan(Throwable throwable) {
        if (throwable instanceof SessionException) {
            WorkgroupDisabledUtils.handleWorkgroupDisabled((SessionException) throwable, fragmentManager, context);
            return true;
        }
        return false;
    }
}
