/*
 * Routes a LoginResult: a success goes to the LoginView and a failure is wrapped in a
 * LoginFailedException titled with sso_failed_title and handed to the error handlers, with the
 * deeplink state reset after either. Any other result type does nothing, not even a reset.
 */
package com.welsafen.mobile.login.ui;

import android.content.res.Resources;

import com.welsafen.commons.exeptions.LoginFailedException;
import com.welsafen.mobile.R;

import auth2.LoginResult;

import login.errors.LoginErrorHandlers;

public final class LoginResultHandler {

    /**
     * These four fields are filled by LoginResultHandlerFactory after construction and are null
     * before that.
     */
    Resources resources;
    LoginErrorHandlers loginErrorHandler;
    LoginView ui;
    DeeplinkController deeplinkController;

    public LoginResultHandler() {
    }

    public void handle(LoginResult result) {

        if (result instanceof LoginResult.AuthSuccess) {

            LoginResult.AuthSuccess authSuccess = (LoginResult.AuthSuccess) result;

            ui.loginWithSSOResult(authSuccess);
            deeplinkController.reset();

        } else if (result instanceof LoginResult.AuthFailure) {

            LoginResult.AuthFailure authFailure = (LoginResult.AuthFailure) result;
            loginErrorHandler.handleIfCan(new LoginFailedException(resources.getString(R.string.sso_failed_title), authFailure.error));
            deeplinkController.reset();
        }
    }
}
