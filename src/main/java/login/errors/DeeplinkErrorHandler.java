/*
 * Replaces the login screen with an invalid-link page when a deep link is being followed and the
 * domain lookup fails with a DomainNotFoundException of code 4040; in every other case it returns
 * false and changes nothing.
 */
package login.errors;

import androidx.fragment.app.FragmentManager;

import com.welsafen.commons.exeptions.DomainNotFoundException;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.DeepLinkResolver;
import com.welsafen.mobile.login.ui.LoginFragmentFactory;

import errorhandling.ErrorHandler;

public final class DeeplinkErrorHandler implements ErrorHandler {
    private final DeepLinkResolver deeplinkProvider;
    private final FragmentManager fragmentManager;
    private final LoginFragmentFactory loginFragmentsFactory;

    public DeeplinkErrorHandler(DeepLinkResolver deeplinkProvider, FragmentManager fragmentManager, LoginFragmentFactory loginFragmentsFactory) {
        this.deeplinkProvider = deeplinkProvider;
        this.fragmentManager = fragmentManager;
        this.loginFragmentsFactory = loginFragmentsFactory;
    }

    @Override
    public boolean handleIfCan(Throwable throwable) {
        // All three conditions must hold; the deep link is checked first, on every call, even for
        // unrelated throwables.
        if (deeplinkProvider.getDeeplink() != null && throwable instanceof DomainNotFoundException && ((DomainNotFoundException) throwable).getCode() == 4040) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, not only the
            // top one; the pop is queued rather than run at once, ahead of the replace transaction
            // committed next.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            fragmentManager.beginTransaction()
                    .replace(R.id.login_coordinator_container, loginFragmentsFactory.invalidLinkFragment())
                    .commit();
            return true;
        }
        return false;
    }
}
