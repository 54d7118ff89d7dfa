/*
 * Decides where the login activity goes: to MainActivity, to an account-choice dialog, to the
 * autoupload list, to a stored deep link, or back to its caller with RESULT_OK. navigateForIntent
 * handles the incoming intent. It checks the universal-preview parser first, then the deep link
 * resolver, then the saved users in the legacy user store. onLogged handles a finished login. It
 * checks the SSO redirect store's starter action and deep link before the launching intent's
 * action. Its only state is the collaborators set by LoginNavigator_MembersInjector. The activity
 * field must be set before any public method runs, since every one of them reads the intent or
 * starts from the activity.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.PinToHomescreenEvents;
import com.welsafen.autoupload.widget.AutouploadListActivity;
import com.welsafen.commons.launchers.InternalIntentKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.domainswitching.DomainSwitcher;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingClickEvents;
import com.welsafen.mobile.sidenav.domainswitching.DomainSwitchingDialog;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.user.User2;
import com.welsafen.user.UserManagerExtensionsKt;
import com.welsafen.user.UserSessionStore;
import com.google.common.base.Strings;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import login.errors.LoginErrorHandlers;
import app.tokens.SessionTokenProvider;
import app.terms.model.UserPrefsFacade;

public final class LoginNavigator {
    UserPrefsFacade userInfo;
    DeepLinkResolver deeplinkProvider;
    SessionTokenProvider accessTokenProvider;
    Activity activity;
    FragmentManager fragmentManager;
    OAuthResultParser ssoResultParser;
    LoginErrorHandlers loginErrorHandler;
    /**
     * Kept in a field so that the dialog callbacks can reach the same instance and dismiss it.
     */
    private DomainSwitchingDialog domainSwitchingDialogHelper;
    SsoRedirectStore ssoRedirectHelper;
    UniversalPreviewIntentParser universalPreviewIntentParser;

    /**
     * "Add account" only closes the dialog and leaves the login screen showing. "Switch to"
     * requests the switch with the source tag "deeplink" before starting MainActivity, and
     * startMasterActivity then finishes this activity. The third callback just dismisses.
     */
    private void showAccessAsDialog(final List<User2> users) {
        this.domainSwitchingDialogHelper = new DomainSwitchingDialog(this.activity,
                new DomainSwitchingClickEvents() {
                    @Override
                    public void onAddAccountClicked() {
                        LoginNavigator.this.domainSwitchingDialogHelper.dismissDialog();
                    }

                    @Override
                    public void switchTo(User2 user) {
                        DomainSwitcher.create().switchTo(user, "deeplink");
                        LoginNavigator.this.domainSwitchingDialogHelper.dismissDialog();
                        LoginNavigator.this.startMasterActivity();
                    }
                }, () -> {
                    this.domainSwitchingDialogHelper.dismissDialog();
                    return null;
                });
        this.domainSwitchingDialogHelper.showDialog(users);
    }

    private void showUnviversalPreviewLoginMsg(String baseUrl, Activity activity) {
        SnackbarUtils.showMessage(activity, activity.getString(R.string.universal_preview_login_message, baseUrl));
    }

    /**
     * The isEmpty check also covers null, so equals is never called on a null starter action. Only
     * the exact widget sign-in action gives true.
     */
    private boolean shouldStartAutouploadWidgetAfterSSO() {
        String starterAction = ssoRedirectHelper.getStarterAction();
        return !TextUtils.isEmpty(starterAction) && starterAction.equals("LoginActivity.WIDGET_INTENT_SIGN_IN");
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes the list activity the root of a fresh task.
     * finishAndRemoveTask then drops the login activity's own task.
     */
    private void startAutouploadWidget() {
        Intent intent = new Intent(this.activity, AutouploadListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
        this.activity.finishAndRemoveTask();
    }

    /**
     * The returned flag tells onLogged whether a deep link was launched, so the other routes are
     * skipped. The stored string becomes the data of a VIEW intent built by internalIntent.
     */
    private boolean startDeeplinkAfterSSO() {
        String deeplink = ssoRedirectHelper.getStarterDeeplink();
        boolean hasDeeplink = !Strings.isNullOrEmpty(deeplink);
        if (hasDeeplink) {
            Activity activity = this.activity;
            activity.startActivity(InternalIntentKt.internalIntent(activity, intent -> {
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(deeplink));
                return Unit.INSTANCE;
            }));
        }
        return hasDeeplink;
    }

    /**
     * True only when the resolved domain is a key in workgroupNames and its mapped value equals
     * the user's domain. For example, with {"wg1" -> "alpha"} and resolved "wg1", user "alpha"
     * gives true and user "beta" gives false. A resolved domain missing from the map gives false.
     */
    private boolean userDomainIsFromWorkgroup(String userDomain,
                                              String resolvedDomain, Map<String, String> workgroupNames) {
        if (workgroupNames.containsKey(resolvedDomain)) {
            return userDomain.equals(workgroupNames.get(resolvedDomain));
        }
        return false;
    }

    /**
     * The action can be null for an intent that has none. The isFrom checks call
     * constant.equals(action), so a null action gives false and does not throw.
     */
    public String getAction() {
        return this.activity.getIntent().getAction();
    }

    public boolean isFromAddingNewAccount() {
        return "LoginActivity.ACTION_ADD_NEW_ACCOUNT".equals(getAction());
    }

    private boolean isFromAutouploadWidget() {
        return "LoginActivity.WIDGET_INTENT_SIGN_IN".equals(getAction());
    }

    private boolean isFromPicker() {
        return "com.welsafen.mobile.filepicker.signin".equals(getAction());
    }

    private boolean isFromUploadOrMSApp2App() {
        return "com.welsafen.mobile.login".equals(getAction());
    }

    private boolean isFromUploadToWelsafen() {
        return "com.welsafen.mobile.uploadToWelsafen.signin".equals(getAction());
    }

    /**
     * The SSO result is parsed up front but is used only when no deep link exists. In that case
     * MainActivity starts only when the intent is not the add-account action, a session exists and
     * no SSO result is pending. In every other case the login screen stays. A universal-preview
     * launch returns at once and shows the snackbar only when the base URL is non-empty.
     */
    public void navigateForIntent() {
        auth2.LoginResult parseResult = this.ssoResultParser.parseResult();
        if (this.universalPreviewIntentParser.isFromUniversalPreview()) {
            String baseUrl = this.universalPreviewIntentParser.getBaseUrl();
            if (baseUrl != null && !baseUrl.isEmpty()) {
                showUnviversalPreviewLoginMsg(baseUrl, this.activity);
                return;
            }
            return;
        }
        auth2.LoginParams deeplink = this.deeplinkProvider.getDeeplink();
        if (deeplink == null) {
            if (!"LoginActivity.ACTION_ADD_NEW_ACCOUNT".equals(this.activity.getIntent().getAction()) && this.accessTokenProvider.isUserLoggedIn() && parseResult == null) {
                startMasterActivity();
                return;
            }
            return;
        }
        // The event is logged once a deep link exists, before it is known whether a login is
        // needed.
        PinToHomescreenEvents.INSTANCE.openAppUsingDeeplink().log();
        if (!deeplink.requiresLogin()) {
            startMasterActivity();
            return;
        }
        String domain = deeplink.domain;
        // Two domain forms are used. The raw deep link domain is compared with each user's domain,
        // and the resolved form is the key for the workgroup lookup.
        String domainFromDeeplink = DeepLinkResolver.Companion.getDomainFromDeeplink(domain);
        UserSessionStore legacyUserManager = ServiceLocator.getLegacyUserManager();
        User2 current = legacyUserManager.current();
        List<User2> list = legacyUserManager.users();
        List<User2> filteredList = getFilteredList(list, domainFromDeeplink, domain,
                UserManagerExtensionsKt.workgroupAccessUrls(ServiceLocator.getLegacyUserManager()),
                UserManagerExtensionsKt.workgroupNames(ServiceLocator.getLegacyUserManager()));
        boolean contains = filteredList.contains(current);
        // With zero matches, nothing happens and the login screen stays. With exactly one match
        // that is the current user, MainActivity opens. With one match that is not the current
        // user, or with two or more matches, the dialog lets the user pick, e.g. [A, B] with
        // current A shows the dialog.
        if (filteredList.isEmpty()) {
            return;
        }
        if (filteredList.size() == 1 && contains) {
            startMasterActivity();
        } else {
            showAccessAsDialog(filteredList);
        }
    }

    /**
     * Stored SSO state wins over the intent action. The widget action is checked first, then the
     * stored deep link. startDeeplinkAfterSSO starts the activity inside the call, so its branch
     * body has nothing left to do.
     */
    public void onLogged() {
        if (shouldStartAutouploadWidgetAfterSSO()) {
            startAutouploadWidget();
        } else if (startDeeplinkAfterSSO()) {
        } else {
            // A plain launch matches none of the five caller-specific actions. The app-to-app
            // action then just finishes, and any other action opens MainActivity. Picker,
            // universal preview, upload, widget and add-account launches instead return RESULT_OK
            // to their caller.
            if (!isFromPicker() && !this.universalPreviewIntentParser.isFromUniversalPreview() && !isFromUploadToWelsafen() && !isFromAutouploadWidget() && !isFromAddingNewAccount()) {
                if (isFromUploadOrMSApp2App()) {
                    this.activity.finish();
                    return;
                } else {
                    startMasterActivity();
                    return;
                }
            }
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }

    /**
     * The flag is used once. The extra is removed after it is read, so a second call on the same
     * intent returns false.
     */
    public boolean showLoginCredentials() {
        if (this.activity.getIntent().getBooleanExtra("LoginActivity.EXTRA_SHOW_LOGIN_CREDENTIALS", false)) {
            this.activity.getIntent().removeExtra("LoginActivity.EXTRA_SHOW_LOGIN_CREDENTIALS");
            return true;
        }
        return false;
    }

    /**
     * The deep link's raw data is forwarded so MainActivity receives the same link. finish() takes
     * the login activity off the back stack.
     */
    public void startMasterActivity() {
        Intent intent = new Intent(this.activity.getBaseContext(), MainActivity.class);
        auth2.LoginParams deeplink = this.deeplinkProvider.getDeeplink();
        if (deeplink != null) {
            intent.setData(deeplink.rawData);
        }
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    // Keeps users whose domain matches the requested one and has an access URL, or who belong to the resolved workgroup.
    private List<User2> getFilteredList(List<User2> users, String resolvedDomain, String requestedDomain, List<String> accessUrls, Map<String, String> workgroupNames) {
        LinkedList filtered = new LinkedList();
        for (User2 user : users) {
            boolean domainMatches = user.getDomain().equals(requestedDomain) || user.fullDomainAddress().equals(requestedDomain);
            boolean hasAccessUrl = accessUrls.contains(user.getDomain()) || accessUrls.contains(user.fullDomainAddress());
            // Example: a user with domain "alpha" and full address "alpha.host", given requested
            // "alpha.host", is kept only if accessUrls has "alpha" or "alpha.host". The workgroup
            // test can keep the user even without that.
            if ((domainMatches && hasAccessUrl) || userDomainIsFromWorkgroup(user.getDomain(), resolvedDomain, workgroupNames)) {
                filtered.add(user);
            }
        }
        return filtered;
    }
}
