/*
 * Decides whether a preview may proceed, based on whether the user is logged in. A Session taken
 * from Koin runs the passcode check for logged-in users; logged-out users get NONE.
 * handleUnauthorized raises the app-wide on401 only when a logged-in user's error message matches
 * the current user's URL. The activity overload closes a preview when a logged-out user opens a
 * link whose access level needs sign-in.
 */
package app.domain;

import android.content.Context;

import com.welsafen.mobile.api.model.LinkAccessLevel;
import app.tokens.SessionTokenProvider;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewDisplayActivity;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.session.PasscodeCheckResult;
import com.welsafen.session.Session;

import org.koin.java.KoinJavaComponent;

public final class PreviewAuthenticator {

    private final Context context;

    private final SessionTokenProvider accessTokenProvider;

    /**
     * Resolved from the Koin container when each instance is created, before the constructor body
     * runs.
     */
    private Session session = KoinJavaComponent.get(Session.class);

    public PreviewAuthenticator(Context context, SessionTokenProvider accessTokenProvider) {
        this.context = context;
        this.accessTokenProvider = accessTokenProvider;
    }

    /**
     * Any access level other than ANYONE or PASSWORD counts as needing a signed-in user, including
     * levels not named here.
     */
    private boolean requestRequiresAuthentication(UniversalPreviewDisplayActivity.Request request) {
        return request.linkInfo.getLinkAccessType() != LinkAccessLevel.ANYONE &&
                request.linkInfo.getLinkAccessType() != LinkAccessLevel.PASSWORD;
    }

    public PasscodeCheckResult checkIfRequiresAuthentication(UniversalPreviewFetchingViewController controller) {
        // The three boolean flags are passed to Session as they are.
        return accessTokenProvider.isUserLoggedIn() ?
                session.checkPasscodeTime(controller.getActivity(), false, true, true) :
                PasscodeCheckResult.NONE;
    }

    public void handleUnauthorized(String message) {
        // Login is checked first, so the current user is never looked up for a logged-out state;
        // any other message is ignored.
        if (accessTokenProvider.isUserLoggedIn() &&
                AppUtils.getBrandNewUrl(ServiceLocator.getLegacyUserManager().current()).equals(message)) {
            WelsafenAppObj.get(context).on401();
        }
    }

    public void checkIfRequiresAuthentication(UniversalPreviewDisplayActivity activity,
                                              UniversalPreviewDisplayActivity.Request request) {
        // Otherwise the activity is left running.
        if (!accessTokenProvider.isUserLoggedIn() &&
                requestRequiresAuthentication(request)) {
            activity.finish();
        }
    }
}
