/*
 * Starts the TFA step when login fails with a TfaException, passing the exception's baseUrl and
 * oAuthCode to the TFAStarterFragment and reporting the error as handled; other throwables return
 * false.
 */
package login.errors;

import com.welsafen.mobile.login.ui.fragment.TFAStarterFragment;

import errorhandling.ErrorHandler;
import tfa.TfaException;

public final class TfaErrorHandler implements ErrorHandler {
    private final TFAStarterFragment tfaStarter;

    public TfaErrorHandler(TFAStarterFragment tfaStarter) {
        this.tfaStarter = tfaStarter;
    }

    @Override
    public boolean handleIfCan(Throwable throwable) {
        if (throwable instanceof TfaException) {
            TfaException tfaException = (TfaException)throwable;
            this.tfaStarter.startTfa(tfaException.baseUrl, tfaException.oAuthCode);
            return true;
        }
        return false;
    }
}
