/*
 * Reads and writes login preferences for one User2 through the legacy prefs manager, which is
 * looked up from ServiceLocator on every call. persistEmail and persistUsernameDomain store the
 * login identity together with the ordinal of the LoginMethod used. The persistAvatar and
 * persistBranding overloads compare the incoming identity with the stored one and clear the cached
 * avatar URL or branding color on any mismatch. The two-argument forms read the same UserName and
 * Domain keys that persistUsernameDomain writes, so if they run after it with the same values they
 * see a match and clear nothing.
 */
package com.welsafen.mobile.login.repo;

import auth2.LoginMethod;

import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.prefs.UserPrefs;
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2;
import com.welsafen.user.User2;

public final class LoginPrefsStore {

    /**
     * Key for every get and set, so all reads and writes land in this user's prefs.
     */
    private final User2 user;

    public LoginPrefsStore(User2 user) {
        this.user = user;
    }

    /**
     * No manager is held by the store; each call asks ServiceLocator again.
     */
    private LegacyUserPrefsManager2 provide() {
        return ServiceLocator.getLegacyUserPrefsManager();
    }

    /**
     * Example: stored "ann" at "a.example"; a call with "ann","b.example" or with "bob" clears the
     * avatar, while "ann","a.example" keeps it. A null stored name or domain never equals the
     * argument, so it also clears.
     */
    public void persistAvatar(String userName, String domain) {

        String currentName = provide().get(user, UserPrefs.UserName.INSTANCE);
        String currentDomain = provide().get(user, UserPrefs.Domain.INSTANCE);

        // A different user or domain invalidates the cached avatar
        if (userName.equals(currentName)) {
            if (!domain.equals(currentDomain)) {
                resetAvatar();
            }
        } else {
            resetAvatar();
        }

    }

    /**
     * Same comparison as the two-argument avatar overload, applied to the branding color.
     */
    public void persistBranding(String userName, String domain) {

        String currentName = provide().get(user, UserPrefs.UserName.INSTANCE);
        String currentDomain = provide().get(user, UserPrefs.Domain.INSTANCE);

        // A different user or domain invalidates the cached branding
        if (userName.equals(currentName)) {
            if (!domain.equals(currentDomain)) {
                resetBranding();
            }
        } else {
            resetBranding();
        }

    }

    /**
     * The ordinal follows LoginMethod's declaration order, so reordering that enum changes what
     * stored values mean.
     */
    public void persistEmail(String email) {
        provide().set(user, UserPrefs.EmailAsLogin.INSTANCE, email);
        provide().set(user, UserPrefs.LatestLoginType.INSTANCE, LoginMethod.EMAIL_BASED.ordinal());
    }

    public void persistUsernameDomain(String userName, String domain) {
        provide().set(user, UserPrefs.UserName.INSTANCE, userName);
        provide().set(user, UserPrefs.Domain.INSTANCE, domain);
        provide().set(user, UserPrefs.LatestLoginType.INSTANCE, LoginMethod.USER_DOMAIN.ordinal());
    }

    /**
     * Compares with the stored Email key; a null stored value counts as a mismatch and clears the
     * avatar.
     */
    public void persistAvatar(String email) {
        if (!email.equals(provide().get(user, UserPrefs.Email.INSTANCE))) {
            resetAvatar();
        }
    }

    public void persistBranding(String email) {
        if (!email.equals(provide().get(user, UserPrefs.Email.INSTANCE))) {
            resetBranding();
        }
    }

    private void resetBranding() {
        provide().set(user, UserPrefs.BrandingColor.INSTANCE, null);
    }

    private void resetAvatar() {
        provide().set(user, UserPrefs.AvatarUrl.INSTANCE, null);
    }
}
