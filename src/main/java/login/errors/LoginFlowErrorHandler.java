/*
 * Turns a DomainNotFoundException into an input error on the current login-flow screen, when
 * LoginFlowFinder finds one; the exception's flags decide whether the screen first goes back one
 * step and whether its input is cleared.
 */
package login.errors;

import androidx.fragment.app.FragmentManager;

import com.welsafen.commons.exeptions.DomainNotFoundException;
import com.welsafen.mobile.login.ui.LoginFlowFinder;

import errorhandling.ErrorHandler;

public final class LoginFlowErrorHandler implements ErrorHandler {
    private LoginFlowFinder currentLoginComponentProvider;
    private FragmentManager fragmentManager;

    public LoginFlowErrorHandler(LoginFlowFinder currentLoginComponentProvider, FragmentManager fragmentManager) {
        this.currentLoginComponentProvider = currentLoginComponentProvider;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean handleIfCan(Throwable throwable) {
        if (throwable instanceof DomainNotFoundException && currentLoginComponentProvider.findCurrentLoginFlowComponent() != null) {
            DomainNotFoundException domainNotFoundException = (DomainNotFoundException) throwable;
            if (domainNotFoundException.isBackToBeginning()) {
                // Pops the top back stack entry synchronously, so the screen it reveals is in
                // place before the next lookup.
                fragmentManager.popBackStackImmediate();
            }
            if (domainNotFoundException.isClearInput()) {
                // The component is looked up again after the optional pop, so clearInput and
                // showInputError act on whichever component is current at that moment, which may
                // differ from the one the check above found.
                currentLoginComponentProvider.findCurrentLoginFlowComponent().clearInput();
            }
            currentLoginComponentProvider.findCurrentLoginFlowComponent().showInputError(domainNotFoundException.getServerMsg());
            return true;
        }
        return false;
    }
}
