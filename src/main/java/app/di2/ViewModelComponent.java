/*
 * Injects the login and forgot-password view models and provides a LogoutRequester through
 * logoutService.
 */
package app.di2;

import app.logout.LogoutRequester;
import com.welsafen.mobile.login.viewmodel.ForgotPasswordProcessViewModel;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;

public interface ViewModelComponent {
    void inject(LoginProcessViewModel loginProcessViewModel);

    void inject(ForgotPasswordProcessViewModel forgotPasswordProcessViewModel);

    LogoutRequester logoutService();
}
