/*
 * Works out which login name or email and which domain to prefill on the login screen.
 * getLoginPresetInput checks sources in a fixed order: a domain from the linked-domain provider
 * wins outright, then the last user's preset can blank everything, and otherwise the last user's
 * stored login type decides between an email and a name-plus-domain pair. User and device
 * preferences are fetched through Koin on each call rather than held in fields. With no last user,
 * name and domain fall back to the entitlement restrictions.
 */
package com.welsafen.mobile.login.ui;

import auth2.LoginMethod;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.prefs.DevicePrefs;
import com.welsafen.prefs.UserPrefs;
import com.welsafen.prefs.manager.legacy.DevicePrefsManager;
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2;
import com.welsafen.user.UserData;
import org.koin.java.KoinJavaComponent;
import app.terms.model.UserPrefsFacade;
import app.text.StringUtilsKt;

import java.util.Arrays;
import java.util.Optional;

public final class LoginPresetResolver {
    DomainResolver linkedDomainProvider;
    EntitlementRestrictions restrictionsProvider;
    LegacyUserProvider userInfoFactory;

    /**
     * Static wrapper over isSameAsLastUser, used as the filter in storedEmail; it needs a last
     * user to exist, since the comparison reads its name.
     */
    public static boolean isLastUserEntry(LoginPresetResolver resolver, UserData userData) {
        return resolver.isSameAsLastUser(userData);
    }

    private LoginPresetInput fromDeeplink() {
        return new LoginPresetInput(null, this.linkedDomainProvider.getDomain());
    }

    private LoginMethod getLatestLoginType() {
        int loginTypeOrdinal;
        if (this.userInfoFactory.getLastUser() != null) {
            loginTypeOrdinal = provideUserPrefs().get(this.userInfoFactory.getLastUser(), UserPrefs.LatestLoginType.INSTANCE).intValue();
        } else {
            loginTypeOrdinal = -1;
        }
        // No last user, or a stored value of -1, maps to USER_DOMAIN; any other value is used as
        // an index into LoginMethod.values(), so it must lie within that array or an
        // ArrayIndexOutOfBoundsException is thrown, e.g. 0 selects the first declared constant.
        return loginTypeOrdinal == -1 ? LoginMethod.USER_DOMAIN : LoginMethod.values()[loginTypeOrdinal];
    }

    private boolean isSameAsLastUser(UserData userData) {
        // Matching is by name alone, calling equals on the candidate's name, so a candidate whose
        // name is null throws a NullPointerException.
        return userData.getName().equals(this.userInfoFactory.getLastUser().getName());
    }

    private static DevicePrefsManager provideDevicePrefs() {
        return (DevicePrefsManager) KoinJavaComponent.get(DevicePrefsManager.class);
    }

    private static LegacyUserPrefsManager2 provideUserPrefs() {
        return (LegacyUserPrefsManager2) KoinJavaComponent.get(LegacyUserPrefsManager2.class);
    }

    private boolean shouldShowDeeplinkValue() {
        return this.linkedDomainProvider.getDomain() != null;
    }

    private String storedDomain() {
        return this.userInfoFactory.getLastUser() != null ? this.userInfoFactory.getLastUser().getDomain() : this.restrictionsProvider.getEntitlementDomain();
    }

    private String storedEmail() {
        if (this.userInfoFactory.getLastUser() == null) {
            return StringUtilsKt.empty();
        }
        // Searches the device-wide user list for the entry named like the last user; if names
        // repeat the first match wins, and no match yields an empty string.
        UserData[] userDataArr = (UserData[]) provideDevicePrefs().get(DevicePrefs.UsersData.INSTANCE);
        java.util.function.Predicate<UserData> predicateDispatcher = userData -> isLastUserEntry(this, userData);
        Optional findFirst = Arrays.stream(userDataArr).filter(predicateDispatcher).findFirst();
        UserData userData = (UserData) findFirst.orElse(null);
        return userData != null ? userData.getEmail() : StringUtilsKt.empty();
    }

    private String storedName() {
        return this.userInfoFactory.getLastUser() != null ? this.userInfoFactory.getLastUser().getName() : this.restrictionsProvider.getEntitlementLogin();
    }

    public LoginPresetInput getLoginPresetInput() {
        UserPrefsFacade lastUserPreset = this.userInfoFactory.getLastUserPreset();
        // The deeplink domain takes priority over both the hide flag and the stored login type.
        if (shouldShowDeeplinkValue()) {
            return fromDeeplink();
        }
        if (lastUserPreset.getHidePreviousLogin()) {
            return new LoginPresetInput(null, null);
        }
        switch (getLatestLoginType()) {
            case EMAIL_BASED: {
                String storedEmail = storedEmail();
                // When no stored email is found, for example the last user is absent from the
                // device list, EMAIL_BASED falls back to the name and domain pair.
                if (storedEmail.isEmpty()) {
                    return new LoginPresetInput(storedName(), storedDomain());
                }
                return new LoginPresetInput(storedEmail, null);
            }
            case USER_DOMAIN:
            case SSO:
                return new LoginPresetInput(storedName(), storedDomain());
            default:
                return new LoginPresetInput(null, null);
        }
    }
}
