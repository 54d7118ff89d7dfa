/*
 * Reads and writes settings for one User2 given at construction, turning each typed getter or
 * setter into a call on a preferences manager with a key object. Most values live in a per-user
 * store keyed by that user; the hide-previous-login flag lives in a device-wide store, and the
 * apps definition is read from a current-user store. With no user held, getters fall back to the
 * key's default or the caller's default, and setters and removers return without writing. Several
 * getters treat a stored sentinel, a match with empty() or a zero, as unset. Managers are looked
 * up in Koin on each call and never cached here.
 */
package app.terms.model;

import android.text.TextUtils;

import com.welsafen.mobile.api.model.TermsOfService;
import com.welsafen.prefs.DevicePrefs;
import com.welsafen.prefs.UserPrefs.AccessToken;
import com.welsafen.prefs.UserPrefs.AllPrivateFoldersEnabled;
import com.welsafen.prefs.UserPrefs.AppsDefinition;
import com.welsafen.prefs.UserPrefs.AvatarUrl;
import com.welsafen.prefs.UserPrefs.BookmarkDeleteConfirmationNeeded;
import com.welsafen.prefs.UserPrefs.BrandingColor;
import com.welsafen.prefs.UserPrefs.CanCreateLinks;
import com.welsafen.prefs.UserPrefs.Cert;
import com.welsafen.prefs.UserPrefs.CertPassword;
import com.welsafen.prefs.UserPrefs.CloudPushSettings;
import com.welsafen.prefs.UserPrefs.CloudPushToken;
import com.welsafen.prefs.UserPrefs.DaysLeft;
import com.welsafen.prefs.UserPrefs.Domain;
import com.welsafen.prefs.UserPrefs.DomainDisplayName;
import com.welsafen.prefs.UserPrefs.Email;
import com.welsafen.prefs.UserPrefs.EmailAsLogin;
import com.welsafen.prefs.UserPrefs.FullName;
import com.welsafen.prefs.UserPrefs.HelpAndFaqUrl;
import com.welsafen.prefs.UserPrefs.IV;
import com.welsafen.prefs.UserPrefs.LatestLoginType;
import com.welsafen.prefs.UserPrefs.LoginEventId;
import com.welsafen.prefs.UserPrefs.OfflineDeleteConfirmationNeeded;
import com.welsafen.prefs.UserPrefs.PaidAccount;
import com.welsafen.prefs.UserPrefs.PrivateFolderEnabled;
import com.welsafen.prefs.UserPrefs.RecentsEnabled;
import com.welsafen.prefs.UserPrefs.ShowMarkOffline;
import com.welsafen.prefs.UserPrefs.StorageOccupied;
import com.welsafen.prefs.UserPrefs.Subdomain;
import com.welsafen.prefs.UserPrefs.TermsOfServiceContent;
import com.welsafen.prefs.UserPrefs.TermsOfServiceEnabled;
import com.welsafen.prefs.UserPrefs.TermsOfServiceHash;
import com.welsafen.prefs.UserPrefs.UID;
import com.welsafen.prefs.UserPrefs.UploadsPaused;
import com.welsafen.prefs.UserPrefs.UserType;
import com.welsafen.prefs.UserPrefs.WorkgroupAccessUrl;
import com.welsafen.prefs.UserPrefs.WorkgroupId;
import com.welsafen.prefs.UserPrefs.WorkgroupName;
import com.welsafen.prefs.manager.legacy.DevicePrefsManager;
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs;
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2;
import com.welsafen.user.User2;

import org.koin.java.KoinJavaComponent;

import static app.text.StringUtilsKt.empty;
import com.welsafen.mobile.api.model.TermsOfService;

@Deprecated
public final class UserPrefsFacade {

    /**
     * May be null. Each user-scoped method checks it, either directly or through the method it
     * delegates to. It is only assigned in the constructor.
     */
    private User2 user;

    /**
     * Accepts null; the facade then acts as a no-user view instead of failing.
     */
    @Deprecated
    public UserPrefsFacade(User2 user) {
        this.user = user;
    }

    /**
     * Resolved from Koin on each call rather than kept in a field, so Koin must be started before
     * any call that reaches one of these lookups.
     */
    private LegacyCurrentUserPrefs provideCurrentUserPrefs() {
        return KoinJavaComponent.get(LegacyCurrentUserPrefs.class);
    }

    /**
     * Device-wide store, not tied to the held user.
     */
    private static DevicePrefsManager provideDevicePrefs() {
        return KoinJavaComponent.get(DevicePrefsManager.class);
    }

    /**
     * Per-user store; each call passes the held user first to select that user's values.
     */
    private static LegacyUserPrefsManager2 provideUserPrefs() {
        return KoinJavaComponent.get(LegacyUserPrefsManager2.class);
    }

    @Deprecated
    public String getAccessToken(String defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        final String value = provideUserPrefs().get(user, AccessToken.INSTANCE);
        // A stored value equal to empty(), ignoring case, counts as unset and yields defaultValue.
        // A null value makes equalsIgnoreCase return false, so null is returned as it is.
        if (!empty().equalsIgnoreCase(value)) {
            return value;
        }

        return defaultValue;
    }

    @Deprecated
    public String getAppsDefinitions() {
        if (user == null) {
            return AppsDefinition.INSTANCE.getDefaultValue();
        }

        // Reads through the current-user store, not the per-user manager. The held user only
        // decides whether the key default is returned; which user's value comes back depends on
        // that store.
        return provideCurrentUserPrefs().get(AppsDefinition.INSTANCE);
    }

    /**
     * Plain getters like this one return the key's own default when no user is held. Otherwise
     * they return whatever the store holds, with no sentinel check.
     */
    @Deprecated
    public String getAvatarUrl() {
        if (user == null) {
            return AvatarUrl.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, AvatarUrl.INSTANCE);
    }

    @Deprecated
    public String getBrandingColor() {
        if (user == null) {
            return BrandingColor.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, BrandingColor.INSTANCE);
    }

    @Deprecated
    public String getCloudPushSettings() {
        if (user == null) {
            return CloudPushSettings.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, CloudPushSettings.INSTANCE);
    }

    @Deprecated
    public String getCloudPushToken() {
        if (user == null) {
            return CloudPushToken.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, CloudPushToken.INSTANCE);
    }

    @Deprecated
    public int getDaysLeft() {
        if (user == null) {
            return DaysLeft.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, DaysLeft.INSTANCE);
    }

    @Deprecated
    public String getDomain(String defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        // Delegates to the static overload, which reads the domain from the User2 object itself
        // and not from stored prefs. The Domain key written by setDomain is not read here.
        return getDomain(user, defaultValue);
    }

    @Deprecated
    public String getDomainDisplayName(String defaultValue) {
        // No null check here; the static overload returns defaultValue for a null user before it
        // touches any store.
        return getDomainDisplayName(user, defaultValue);
    }

    @Deprecated
    public String getWelsafenSubdomain(String defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        final String value = provideUserPrefs().get(user, Subdomain.INSTANCE);
        // Same empty()-match fallback as getAccessToken.
        if (!empty().equalsIgnoreCase(value)) {
            return value;
        }

        return defaultValue;
    }

    @Deprecated
    public String getEmail() {
        if (user == null) {
            return Email.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, Email.INSTANCE);
    }

    @Deprecated
    public String getEmailAsLogin(String defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        final String value = provideUserPrefs().get(user, EmailAsLogin.INSTANCE);
        if (!empty().equalsIgnoreCase(value)) {
            return value;
        }

        return defaultValue;
    }

    @Deprecated
    public String getFullName() {
        if (user == null) {
            return FullName.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, FullName.INSTANCE);
    }

    @Deprecated
    public String getHelpAndFaqUrl() {
        if (user == null) {
            return HelpAndFaqUrl.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, HelpAndFaqUrl.INSTANCE);
    }

    @Deprecated
    public boolean getHidePreviousLogin() {
        // Device-wide flag read with no user check, so it answers even when the facade holds no
        // user.
        return provideDevicePrefs().get(DevicePrefs.HidePreviousLogin.INSTANCE);
    }

    @Deprecated
    public String getIV() {
        if (user == null) {
            return IV.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, IV.INSTANCE);
    }

    @Deprecated
    public boolean getIsPaidAcc() {
        if (user == null) {
            return PaidAccount.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, PaidAccount.INSTANCE);
    }

    @Deprecated
    public int getLatestLoginType() {
        if (user == null) {
            return LatestLoginType.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, LatestLoginType.INSTANCE);
    }

    @Deprecated
    public String getLoginEventId() {
        if (user == null) {
            return LoginEventId.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, LoginEventId.INSTANCE);
    }

    @Deprecated
    public boolean getRecentsEnabled() {
        if (user == null) {
            return RecentsEnabled.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, RecentsEnabled.INSTANCE);
    }

    @Deprecated
    public long getStorageOccupied(long defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        final long value = provideUserPrefs().get(user, StorageOccupied.INSTANCE);
        // Zero counts as unset. A stored 0 with defaultValue 5 returns 5, while a stored 1024 is
        // returned as it is; a real zero cannot be told apart from unset.
        if (value != 0) {
            return value;
        } else {
            return defaultValue;
        }
    }

    @Deprecated
    public TermsOfService getTermsOfService() {
        if (user == null) {
            // With no user, returns a disabled terms object with null hash and content instead of
            // the key defaults.
            return new TermsOfService(false, null, null);
        }

        // The three fields come from separate store reads and are put together here; nothing
        // groups the reads, so each reflects what its key holds at the moment it is read.
        final boolean termsOfServiceEnabled = provideUserPrefs().get(user, TermsOfServiceEnabled.INSTANCE);
        final String termsOfServiceHash = provideUserPrefs().get(user, TermsOfServiceHash.INSTANCE);
        final String termsOfServiceContent = provideUserPrefs().get(user, TermsOfServiceContent.INSTANCE);
        return new TermsOfService(termsOfServiceEnabled, termsOfServiceHash, termsOfServiceContent);
    }

    @Deprecated
    public long getUid(long defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        final long value = provideUserPrefs().get(user, UID.INSTANCE);
        // Same zero-as-unset rule as getStorageOccupied.
        if (value != 0) {
            return value;
        } else {
            return defaultValue;
        }
    }

    /**
     * The held user, possibly null.
     */
    @Deprecated
    public User2 getUser() {
        return user;
    }

    @Deprecated
    public String getUserType(String defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        final String value = provideUserPrefs().get(user, UserType.INSTANCE);
        // Same empty()-match fallback; isAdmin calls this with empty() as the default.
        if (!empty().equalsIgnoreCase(value)) {
            return value;
        }

        return defaultValue;
    }

    @Deprecated
    public String getUsername(String defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        // The name comes from the User2 object, not from stored prefs, and then goes through the
        // empty()-match fallback.
        final String value = user.getName();
        if (!empty().equalsIgnoreCase(value)) {
            return value;
        }

        return defaultValue;
    }

    @Deprecated
    public String getWorkgroupAccessUrl() {
        if (user == null) {
            return WorkgroupAccessUrl.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, WorkgroupAccessUrl.INSTANCE);
    }

    @Deprecated
    public String getWorkgroupId() {
        if (user == null) {
            return WorkgroupId.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, WorkgroupId.INSTANCE);
    }

    @Deprecated
    public String getWorkgroupName() {
        if (user == null) {
            return WorkgroupName.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, WorkgroupName.INSTANCE);
    }

    @Deprecated
    public boolean hasAccessToken() {
        if (user == null) {
            return false;
        }

        // True only when the key is present and its value is neither null nor zero-length, as
        // judged by TextUtils.isEmpty. A key set to a zero-length string gives false. Each side
        // makes its own Koin lookup.
        return provideUserPrefs().isSet(user, AccessToken.INSTANCE) && !TextUtils.isEmpty(provideUserPrefs().get(user, AccessToken.INSTANCE));
    }

    @Deprecated
    public boolean hasIV() {
        if (user == null) {
            return false;
        }

        // Same test as hasAccessToken, but the value comes through getIV, whose null-user branch
        // cannot be reached here because of the check above.
        return provideUserPrefs().isSet(user, IV.INSTANCE) && !TextUtils.isEmpty(getIV());
    }

    @Deprecated
    public boolean isAdmin() {
        // Exact, case-sensitive match, while getUserType's sentinel check ignores case: a stored
        // "Admin" gives false here.
        return "admin".equals(getUserType(empty()));
    }

    @Deprecated
    public boolean isBookmarkDeleteConfirmationNeeded() {
        if (user == null) {
            return BookmarkDeleteConfirmationNeeded.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, BookmarkDeleteConfirmationNeeded.INSTANCE);
    }

    @Deprecated
    public boolean isLoggedIn() {
        // Unlike hasAccessToken, this skips the isSet check and only asks whether getAccessToken,
        // with empty() as fallback, returns something TextUtils.isEmpty reports as non-empty.
        return !TextUtils.isEmpty(getAccessToken(empty()));
    }

    @Deprecated
    public boolean isOfflineDeleteConfirmationNeeded() {
        if (user == null) {
            return OfflineDeleteConfirmationNeeded.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, OfflineDeleteConfirmationNeeded.INSTANCE);
    }

    @Deprecated
    public boolean isQADomain() {
        final String domain = getDomain(empty());
        // Suffix check on the domain taken from the User2 object. "files.qa-domain.example"
        // matches, but "qa-domain.example" alone does not, because the leading dot is part of the
        // suffix.
        return domain.endsWith(".qa-domain.example") || domain.endsWith(".internal-domain.example");
    }

    @Deprecated
    public boolean isShowAllPrivateFolders() {
        if (user == null) {
            return AllPrivateFoldersEnabled.INSTANCE.getDefaultValue();
        } else {
            return provideUserPrefs().get(user, AllPrivateFoldersEnabled.INSTANCE);
        }
    }

    @Deprecated
    public boolean isShowMarkOfflineDialog() {
        if (user == null) {
            return ShowMarkOffline.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, ShowMarkOffline.INSTANCE);
    }

    @Deprecated
    public boolean isShowMyPrivateFolder() {
        if (user == null) {
            return PrivateFolderEnabled.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(user, PrivateFolderEnabled.INSTANCE);
    }

    @Deprecated
    public boolean isUploadsPausedDialogDismissed() {
        if (this.user == null) {
            return UploadsPaused.INSTANCE.getDefaultValue();
        }

        return provideUserPrefs().get(this.user, UploadsPaused.INSTANCE);
    }

    /**
     * Removers delete one key from the held user's store and do nothing when no user is held; each
     * touches only its own key.
     */
    @Deprecated
    public void removeAccessToken() {
        if (user == null) {
            return;
        }

        provideUserPrefs().remove(user, AccessToken.INSTANCE);
    }

    @Deprecated
    public void removeCert() {
        if (user == null) {
            return;
        }

        provideUserPrefs().remove(user, Cert.INSTANCE);
    }

    @Deprecated
    public void removeCertPassword() {
        if (user == null) {
            return;
        }

        provideUserPrefs().remove(user, CertPassword.INSTANCE);
    }

    @Deprecated
    public void removeDaysLeft() {
        if (user == null) {
            return;
        }

        provideUserPrefs().remove(user, DaysLeft.INSTANCE);
    }

    @Deprecated
    public void removeEmail() {
        if (user == null) {
            return;
        }

        provideUserPrefs().remove(user, Email.INSTANCE);
    }

    @Deprecated
    public void removeFullName() {
        if (user == null) {
            return;
        }

        provideUserPrefs().remove(user, FullName.INSTANCE);
    }

    @Deprecated
    public void removeHidePreviousLogin() {
        // Device-wide removal, done even when no user is held.
        provideDevicePrefs().remove(DevicePrefs.HidePreviousLogin.INSTANCE);
    }

    @Deprecated
    public void removeIsPaidAcc() {
        if (user == null) {
            return;
        }

        provideUserPrefs().remove(user, PaidAccount.INSTANCE);
    }

    @Deprecated
    public void removeUid() {
        if (user == null) {
            return;
        }

        provideUserPrefs().remove(user, UID.INSTANCE);
    }

    @Deprecated
    public void setAccessToken(String accessToken) {
        if (user == null) {
            return;
        }

        // Stored as given, with no null or empty handling; hasAccessToken and isLoggedIn judge
        // emptiness when the value is read back.
        provideUserPrefs().set(user, AccessToken.INSTANCE, accessToken);
    }

    @Deprecated
    public void setAppsDefinitions(String value) {
        if (user == null) {
            return;
        }

        // Written to the per-user store for the held user, while getAppsDefinitions reads from the
        // current-user store.
        provideUserPrefs().set(user, AppsDefinition.INSTANCE, value);
    }

    @Deprecated
    public void setAvatarUrl(String value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, AvatarUrl.INSTANCE, value);
    }

    @Deprecated
    public void setBookmarkConfirmationDeleteNeeded(boolean value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, BookmarkDeleteConfirmationNeeded.INSTANCE, value);
    }

    @Deprecated
    public void setBrandingColor(String value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, BrandingColor.INSTANCE, value);
    }

    @Deprecated
    public void setCanCreateLinks(boolean value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, CanCreateLinks.INSTANCE, value);
    }

    @Deprecated
    public void setCloudPushSettings(String value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, CloudPushSettings.INSTANCE, value);
    }

    @Deprecated
    public void setCloudPushToken(String value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, CloudPushToken.INSTANCE, value);
    }

    @Deprecated
    public void setDaysLeft(int daysLeft) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, DaysLeft.INSTANCE, daysLeft);
    }

    @Deprecated
    public void setDomain(String value) {
        if (user == null) {
            return;
        }

        // The Domain key written here is not what getDomain returns; getDomain reads
        // User2.getDomain() instead.
        provideUserPrefs().set(user, Domain.INSTANCE, value);
    }

    /**
     * getDomainDisplayName reads this key back and falls back to the caller's default on an
     * empty() match.
     */
    @Deprecated
    public void setDomainDisplayName(String value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, DomainDisplayName.INSTANCE, value);
    }

    @Deprecated
    public void setWelsafenSubdomain(String value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, Subdomain.INSTANCE, value);
    }

    @Deprecated
    public void setEmail(String value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, Email.INSTANCE, value);
    }

    @Deprecated
    public void setEmailAsLogin(String emailAsLogin) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, EmailAsLogin.INSTANCE, emailAsLogin);
    }

    @Deprecated
    public void setFullName(String fullName) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, FullName.INSTANCE, fullName);
    }

    @Deprecated
    public void setHelpAndFaqUrl(String value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, HelpAndFaqUrl.INSTANCE, value);
    }

    @Deprecated
    public void setHidePreviousLogin(boolean hidePreviousLogin) {
        // Device-wide write, done even when no user is held.
        provideDevicePrefs().set(DevicePrefs.HidePreviousLogin.INSTANCE, hidePreviousLogin);
    }

    @Deprecated
    public void setIV(String iv) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, IV.INSTANCE, iv);
    }

    @Deprecated
    public void setIsPaidAcc(boolean isPaidAcc) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, PaidAccount.INSTANCE, isPaidAcc);
    }

    @Deprecated
    public void setLatestLoginType(int latestLoginType) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, LatestLoginType.INSTANCE, latestLoginType);
    }

    @Deprecated
    public void setLoginEventId(String loginEventId) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, LoginEventId.INSTANCE, loginEventId);
    }

    @Deprecated
    public void setOfflineDeleteConfirmationNeeded(boolean value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, OfflineDeleteConfirmationNeeded.INSTANCE, value);
    }

    @Deprecated
    public void setPrivateFolderState(boolean privateFolderEnabled, boolean allPrivateFolderEnabled) {
        if (user == null) {
            return;
        }

        // Two separate writes, private-folder flag first; isShowMyPrivateFolder and
        // isShowAllPrivateFolders read them back on their own.
        provideUserPrefs().set(user, PrivateFolderEnabled.INSTANCE, privateFolderEnabled);
        provideUserPrefs().set(user, AllPrivateFoldersEnabled.INSTANCE, allPrivateFolderEnabled);
    }

    @Deprecated
    public void setRecentsEnabled(boolean value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, RecentsEnabled.INSTANCE, value);
    }

    @Deprecated
    public void setShowMarkOfflineDialog(boolean value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, ShowMarkOffline.INSTANCE, value);
    }

    /**
     * Storing 0 makes getStorageOccupied return its caller's default afterwards.
     */
    @Deprecated
    public void setStorageOccupied(long storageOccupied) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, StorageOccupied.INSTANCE, storageOccupied);
    }

    @Deprecated
    public void setStoredAvatar(String userName, String password, String domainDisplayName, String avatarUrl) {
        if (user == null) {
            return;
        }

        // Writes the same key as setAvatarUrl for the held user.
        provideUserPrefs().set(user, AvatarUrl.INSTANCE, avatarUrl);
    }

    @Deprecated
    public void setStoredBrandingColor(String userName, String password, String domainDisplayName, String brandingColor) {
        if (user == null) {
            return;
        }

        // Writes the same key as setBrandingColor for the held user.
        provideUserPrefs().set(user, BrandingColor.INSTANCE, brandingColor);
    }

    @Deprecated
    public void setTermsOfService(TermsOfService termsOfService) {
        if (user == null) {
            return;
        }

        // termsOfService must be non-null when a user is held, because its getters are called
        // directly. The writes go enabled, content, then hash, as three separate calls.
        provideUserPrefs().set(user, TermsOfServiceEnabled.INSTANCE, termsOfService.isEnabled());
        provideUserPrefs().set(user, TermsOfServiceContent.INSTANCE, termsOfService.getTextContent());
        provideUserPrefs().set(user, TermsOfServiceHash.INSTANCE, termsOfService.getTermsOfServiceHash());
    }

    /**
     * Storing 0 reads back as the caller's default in getUid.
     */
    @Deprecated
    public void setUid(long uid) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, UID.INSTANCE, uid);
    }

    @Deprecated
    public void setUploadsPausedDialogDismissed(boolean value) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, UploadsPaused.INSTANCE, value);
    }

    /**
     * isAdmin compares what is stored here with "admin" exactly, so the letter case written here
     * matters.
     */
    @Deprecated
    public void setUserType(String userType) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, UserType.INSTANCE, userType);
    }

    @Deprecated
    public void setWorkgroupAccessUrl(String workgroupAccessUrl) {
        if (user == null) {
            return;
        }

        // A null URL is stored as empty() instead. setWorkgroupName does the same, while
        // setWorkgroupId passes null straight through.
        provideUserPrefs().set(user, WorkgroupAccessUrl.INSTANCE, workgroupAccessUrl == null ? empty() : workgroupAccessUrl);
    }

    @Deprecated
    public void setWorkgroupId(String workgroupId) {

        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, WorkgroupId.INSTANCE, workgroupId);
    }

    @Deprecated
    public void setWorkgroupName(String workgroupName) {
        if (user == null) {
            return;
        }

        provideUserPrefs().set(user, WorkgroupName.INSTANCE, workgroupName == null ? empty() : workgroupName);
    }

    /**
     * Needs no facade instance; the instance getDomain and isQADomain go through it. Reads
     * User2.getDomain() and applies the empty()-match fallback.
     */
    @Deprecated
    public static String getDomain(User2 user, String defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        final String value = user.getDomain();
        if (!empty().equalsIgnoreCase(value)) {
            return value;
        }

        return defaultValue;
    }

    @Deprecated
    public static String getDomainDisplayName(User2 user, String defaultValue) {
        if (user == null) {
            return defaultValue;
        }

        // Uses the static Koin lookup, so it works without a facade instance but still needs Koin
        // started.
        final String domainDisplayName = provideUserPrefs().get(user, DomainDisplayName.INSTANCE);
        if (!empty().equalsIgnoreCase(domainDisplayName)) {
            return domainDisplayName;
        } else {
            return defaultValue;
        }
    }
}
