/*
 * Assembles the error handling used during login: an empty non-consuming list, an ordered list of
 * consuming handlers and a GenericErrorHandler fallback are built here and passed together to
 * ChainErrorHandler. Each handler's handleIfCan returns true when it has dealt with the throwable
 * and false otherwise, while the fallback returns true for anything. All collaborators arrive
 * through the constructor, which LoginErrorHandlersFactory calls.
 */
package login.errors;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import app.errors3.DialogFactory;
import app.errors3.ErrorDialogHandler;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.DeepLinkResolver;
import com.welsafen.mobile.login.ui.LoginFragmentFactory;
import com.welsafen.mobile.login.ui.LoginFlowFinder;
import com.welsafen.mobile.login.ui.fragment.TFAStarterFragment;
import com.welsafen.mobile.utils.AppUtils;

import errorhandling.ChainErrorHandler;
import errorhandling.ErrorHandler;

import java.util.ArrayList;

public final class LoginErrorHandlers extends ChainErrorHandler {
    public LoginErrorHandlers(Context context, FragmentManager fragmentManager, Resources resources, DialogFactory dialogFactory, TFAStarterFragment tfaStarter, LoginFlowFinder currentLoginComponentProvider, DeepLinkResolver deeplinkProvider, LoginFragmentFactory loginFragmentsFactory, Activity activity) {
        super(
                nonConsumingErrorHandlers(),
                consumingErrorHandlers(fragmentManager, dialogFactory, tfaStarter, context, currentLoginComponentProvider, deeplinkProvider, loginFragmentsFactory, activity),
                new GenericErrorHandler(resources, dialogFactory)
        );
    }

    /**
     * Order matters where matches overlap: DeeplinkErrorHandler and LoginFlowErrorHandler both
     * accept DomainNotFoundException, so if the chain tries handlers in list order, a 4040 failure
     * during a deep link reaches the invalid-link page before the login-flow input error.
     */
    private static ArrayList<ErrorHandler> consumingErrorHandlers(FragmentManager fragmentManager, DialogFactory dialogFactory, TFAStarterFragment tfaStarter, Context context, LoginFlowFinder currentLoginComponentProvider, DeepLinkResolver deeplinkProvider, LoginFragmentFactory loginFragmentsFactory, Activity activity) {
        ArrayList<ErrorHandler> consumingList = new ArrayList<>();
        consumingList.add(new DeeplinkErrorHandler(deeplinkProvider, fragmentManager, loginFragmentsFactory));
        consumingList.add(new LoginFlowErrorHandler(currentLoginComponentProvider, fragmentManager));
        consumingList.add(new ErrorDialogHandler(dialogFactory));
        consumingList.add(new TfaErrorHandler(tfaStarter));
        consumingList.add(new WorkgroupDisabledHandler(fragmentManager, context));
        consumingList.add(new ActivityErrorHandler(activity));
        return consumingList;
    }

    /**
     * Always returns a new empty list, so the chain's non-consuming slot holds no handlers.
     */
    private static ArrayList<ErrorHandler> nonConsumingErrorHandlers() {
        ArrayList<ErrorHandler> nonConsumingList = new ArrayList<>();
        return nonConsumingList;
    }

    /**
     * This handler always consumes exceptions it will handle.
     */
    public static final class GenericErrorHandler implements ErrorHandler {
        private final DialogFactory informativeDialogFactory;
        private final Resources resources;

        public GenericErrorHandler(Resources resources, DialogFactory informativeDialogFactory) {
            this.informativeDialogFactory = informativeDialogFactory;
            this.resources = resources;
        }


        @Override
        public boolean handleIfCan(Throwable throwable) {
            // Accepts every throwable: it is logged through AppUtils, then a dialog with the
            // login-failure title and the try-later message is shown, so the method returns true
            // whatever it is given.
            AppUtils.logCrashlyticsException(throwable);
            informativeDialogFactory.show(resources.getString(R.string.login_fail_title), resources.getString(R.string.try_later_msg));
            return true;
        }
    }
}
