/*
 * Turns a LoggedEvent into a stored session: it derives the user's domain from the base URL,
 * builds a User2 from the workgroup info, writes the session fields into that user's legacy prefs,
 * calls login on the legacy user manager and then notifies the documents provider's roots URI. The
 * context field is set by member injection after construction, and sync needs it, since a null
 * context throws NullPointerException at the final notify. All prefs writes happen before
 * login(user) is called.
 */
package com.welsafen.mobile.login.repo;

import android.content.Context;
import android.provider.DocumentsContract;

import com.welsafen.mobile.api.model.WorkgroupInfo;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.prefs.ApplicationPrefs;
import com.welsafen.prefs.UserPrefs;
import com.welsafen.user.User2;

import java.net.URL;
import java.util.Calendar;
import java.util.Locale;

import loginresult.LoggedEvent;

import app.text.StringUtilsKt;

public final class WorkgroupSessionSaver {

    /**
     * Package-private so WorkgroupSessionSaverMembersInjector can assign it; null until injected.
     */
    Context context;

    public WorkgroupSessionSaver() {
    }

    private String domain(URL baseUrl, WorkgroupInfo workgroup) {
        // Hosts outside the default suffix use the base URL itself as the domain
        if (!baseUrl.toString().endsWith(".cloudfiles.example")) {
            return domainFromBaseUrl(baseUrl);
        }
        return workgroup.getDomain();
    }

    private String domainFromBaseUrl(URL baseUrl) {
        return baseUrl.getAuthority() + baseUrl.getPath();
    }

    public void sync(LoggedEvent loggedEvent) {
        WorkgroupInfo workgroup = loggedEvent.workgroupInfo;
        String userDomain = StringUtilsKt.empty();

        // Both branches yield what domain(baseURL, workgroup) returns, since it makes the same
        // suffix test.
        if (!loggedEvent.baseURL.toString().endsWith(".cloudfiles.example")) {
            userDomain = domainFromBaseUrl(loggedEvent.baseURL);
        } else {
            userDomain = domain(loggedEvent.baseURL, workgroup);
        }
        // This User2 is the key for all the prefs writes below and the user handed to login.
        User2 user = new User2(workgroup.getUid(), workgroup.getUsername(), userDomain, workgroup.getWorkgroupId());

        // A missing login event id leaves any value already stored for this user in place.
        if (workgroup.getLoginEventId() != null) {
            ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.LoginEventId.INSTANCE, workgroup.getLoginEventId());
        }
        // Domain gets the derived userDomain while WorkgroupName gets the workgroup's own domain;
        // the two differ for hosts outside the suffix.
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.Domain.INSTANCE, userDomain);
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.UserName.INSTANCE, workgroup.getUsername());
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.AccessToken.INSTANCE, loggedEvent.accessToken.getAccessToken());
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.DomainDisplayName.INSTANCE, workgroup.getDisplayName());
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.WorkgroupName.INSTANCE, workgroup.getDomain());
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.UserType.INSTANCE, workgroup.getUserType());
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.PrivateFolderEnabled.INSTANCE, workgroup.isShowMyPivate());
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.AllPrivateFoldersEnabled.INSTANCE, workgroup.isShowAllPrivate());
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.PaidAccount.INSTANCE, workgroup.isPaidAcc());
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.WorkgroupId.INSTANCE, workgroup.getWorkgroupId());
        ServiceLocator.getLegacyUserPrefsManager().set(user, UserPrefs.UID.INSTANCE, workgroup.getUid());
        // getTimeInMillis is epoch milliseconds; the locale argument does not change it.
        ServiceLocator.getLegacyUserPrefsManager().set(user, ApplicationPrefs.LastOnStopTimestampPasscode.INSTANCE, Calendar.getInstance(Locale.US).getTimeInMillis());

        ServiceLocator.getLegacyUserManager().login(user);
        // Lets the documents provider refresh its roots for the new session
        context.getContentResolver().notifyChange(DocumentsContract.buildRootsUri("com.welsafen.mobile.documents"), null);
    }
}
