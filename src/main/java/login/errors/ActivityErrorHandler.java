/*
 * Reports server failures to the user: a ServerErrorException has its server message shown as a
 * snackbar tied to the main_pager view of the given activity and counts as handled, while any
 * other throwable returns false untouched.
 */
package login.errors;

import android.app.Activity;

import com.welsafen.mobile.R;
import com.welsafen.uicomponents.SnackbarUtils;

import errorhandling.ErrorHandler;
import exceptions.ServerErrorException;

public final class ActivityErrorHandler implements ErrorHandler {
    private final Activity activity;

    public ActivityErrorHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleIfCan(Throwable throwable) {
        if (throwable instanceof ServerErrorException) {
            SnackbarUtils.showMessageForId(activity, R.id.main_pager, ((ServerErrorException) throwable).getServerMsg());
            return true;
        }
        return false;
    }
}
