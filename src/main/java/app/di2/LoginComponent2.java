/*
 * Component contract for the login screens. Two provision methods hand out a LoginView and a
 * DialogForgotPasswordFinder, and seven inject overloads fill in fields of the login activity,
 * presenter, shared views, fragments and dialogs. LoginComponentFactory returns this type from its
 * build method.
 */
package app.di2;

import com.welsafen.mobile.login.ui.LoginView;
import com.welsafen.mobile.login.ui.LoginPresenterImpl;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword.DialogForgotPasswordFinder;
import com.welsafen.mobile.login.ui.fragment.LoginContainerFragment;
import com.welsafen.mobile.login.ui.fragment.LoginFlowComponentFragment;
import com.welsafen.mobile.login.ui.fragment.LoginListDialog;
import com.welsafen.mobile.login.ui.fragment.TFAStarterFragment;
import com.welsafen.mobile.login.ui.fragment.WelcomeFragment;
import com.welsafen.mobile.login.ui.view.BaseLoginViews;

public interface LoginComponent2 {

    /**
     * Provision methods return objects from the component's graph instead of injecting into an
     * existing instance.
     */
    public abstract LoginView loginFlowDelegate();

    public abstract DialogForgotPasswordFinder forgotPasswordDialogDiscovery();

    /**
     * The compiler chooses among these inject overloads from the argument's static type.
     */
    public abstract void inject(LoginActivity loginActivity);

    public abstract void inject(LoginListDialog loginListDialog);

    public abstract void inject(LoginPresenterImpl loginPresenter);

    public abstract void inject(BaseLoginViews baseLoginViews);

    public abstract void inject(LoginFlowComponentFragment loginFlowComponentFragment);

    public abstract void inject(LoginContainerFragment loginFlowFragment);

    public abstract void inject(DialogForgotPassword dialogForgotPassword);

    public abstract void inject(TFAStarterFragment tfaStarterFragment);

    public abstract void inject(WelcomeFragment welcomeFragment);
}
