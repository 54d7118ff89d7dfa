/*
 * Fetches the device's workgroup info and the linked workgroups and file stores, then writes the
 * results into preferences, user settings and the directory database. getWorkgroupInfo parses each
 * response through readWorkgroupInfo and setWorkGroupInfo. Parsing first checks that the workgroup
 * id and uid belong to the signed-in user, then applies the server policies. An integration update
 * follows each parsed response. Failures are converted to API exceptions where possible. Static
 * wrappers expose the private steps to callback classes such as WorkgroupInfoAdapter.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;
import android.provider.DocumentsContract;

import com.welsafen.analytics.events.SettingsEvents;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.model.CustomerWorkgroup;
import com.welsafen.mobile.api.model.DeviceSettings;
import com.welsafen.mobile.api.model.AuthTokenResponse;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.domain.DomainPrefsManager;
import com.welsafen.mobile.integration.pint.IntegrationUpdater;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.providers.DeviceIdProvider;
import com.welsafen.mobile.send.ExpiryDefaults;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.user.User2;
import com.welsafen.user.UserSessionStore;

import controller.ToStringHelper;
import app.device.DeviceInfo;
import com.welsafen.mobile.sidenav.DomainModel;
import app.api.errors.ApiErrors;
import timber.log.Timber;
import app.terms.model.UserPrefsFacade;
import org.koin.java.KoinJavaComponent;
import rx.Observable;
import rx.exceptions.OnErrorThrowable;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class WorkgroupService extends BaseService {

    /**
     * Taken from Koin; setWorkGroupInfo reads the current user from it to check that a response
     * belongs to that user.
     */
    private final UserSessionStore userManager;

    public WorkgroupService(Context context) {
        super(context);
        this.userManager = (UserSessionStore) KoinJavaComponent.get(UserSessionStore.class);
    }

    // Static entry points used by the callback classes
    public static Void storeLinkedWorkgroups(WorkgroupService service, DirectoryDbHelper dbHelper, User2 currentUser, ArrayList data) {
        // Always yields null. The Void return type lets the call serve as the body of an Rx map
        // step.
        return service.processLinkedWorkgroups(dbHelper, currentUser, data);
    }

    public static Void storeFileStores(WorkgroupService service, DirectoryDbHelper dbHelper, ArrayList data) {
        return service.processFileStores(dbHelper, data);
    }

    public static void handleWorkgroupInfoUpdate(WorkgroupService service, DeviceSettings responseDto) {
        service.updatePintIntegration(responseDto);
    }

    /**
     * Returns a raw Observable so it fits onErrorResumeNext for a stream of any element type.
     */
    public static Observable toWorkgroupError(Throwable throwable) {
        return createWorkgroupError(throwable);
    }

    public static DeviceSettings parseWorkgroupInfo(WorkgroupService service, JSONObject json) {
        return service.readWorkgroupInfo(json);
    }

    public static void renameForCustomDomain(WorkgroupService service, User2 currentUser, CustomerWorkgroup workgroup) {
        service.applyCustomDomain(currentUser, workgroup);
    }

    /**
     * A domain ending in the default suffix keeps the bare workgroup name. Otherwise a domain of
     * exactly three dot-separated parts lends its last two parts: domain files.example.org with
     * workgroup acme gives acme.example.org. Domains of two, four or more parts leave the name
     * unchanged.
     */
    private String considerCustomDomains(CustomerWorkgroup customerWorkgroup, User2 currentUser) {
        String workgroupName = customerWorkgroup.getWorkgroupName();
        String domain = currentUser.getDomain();
        // for custom domains use .domain suffix
        if (!domain.endsWith(".welsafen.com")) {
            String[] domainWithoutWorkgroupPart = domain.split("\\.");
            if (domainWithoutWorkgroupPart.length == 3) {
                workgroupName = ToStringHelper.concatToBuilder(workgroupName, ".")
                        .append(domainWithoutWorkgroupPart[1])
                        .append(".")
                        .append(domainWithoutWorkgroupPart[2]).toString();
            }
        }
        return workgroupName;
    }

    /**
     * Returns observable emitting workgroup error from throwable
     */
    private static Observable createWorkgroupError(Throwable throwable) {
        // Ends the stream with the converted throwable instead of the raw failure.
        return Observable.error(ApiErrors.toApiExceptionIfPossible(throwable));
    }


    private Void processLinkedWorkgroups(DirectoryDbHelper dbHelper, User2 currentUser, ArrayList data) {
        // Workgroup names are renamed in place for custom domains before the database processes
        // the list.
        dbHelper.processLinkedWorkgroups(mapWithCustomDomainIfNecessary(data, currentUser));
        return null;
    }

    private Void processFileStores(DirectoryDbHelper dbHelper, ArrayList data) {
        // File stores are processed against the domain read from the legacy user prefs, with an
        // empty string passed to getDomain.
        dbHelper.processFileStores(data, new LegacyUserProvider(getContext()).get().getDomain(""));
        return null;
    }

    /**
     * Parse the workgroup info JSON and extract a domain app settings DTO wrapping that data.
     *
     * @param json A JSON object representing a workgroup info response.
     * @return The DTO representing the workgroup info.
     */
    private DeviceSettings readWorkgroupInfo(JSONObject json) {
        try {
            return setWorkGroupInfo(json);
        } catch (JSONException e) {
            // A JSONException, including the id-mismatch one, becomes an unchecked
            // OnErrorThrowable. An Rx map step can throw it, and it reaches subscribers as
            // onError.
            throw OnErrorThrowable.from(e);
        }
    }

    /**
     * Update Pint integration capabilities.
     *
     * @param responseDto The unused DTO
     */
    private void updatePintIntegration(DeviceSettings responseDto) {
        providePintIntegrationUpdateService().update();
    }

    private void applyCustomDomain(User2 currentUser, CustomerWorkgroup workgroup) {
        workgroup.setWorkgroupName(considerCustomDomains(workgroup, currentUser));
    }

    private ArrayList<CustomerWorkgroup> mapWithCustomDomainIfNecessary(
            ArrayList<CustomerWorkgroup> workgroups, User2 currentUser) {
        // Mutates the elements of the given list and returns that same list.
        workgroups.forEach(workgroup -> applyCustomDomain(currentUser, workgroup));
        return workgroups;
    }

    /**
     * A new updater is created on every call, combining the shared file-system provider, the
     * legacy user prefs and the io scheduler.
     */
    private IntegrationUpdater providePintIntegrationUpdateService() {
        return new IntegrationUpdater(
                FileSystemServiceProvider.getInstance(),
                new LegacyUserProvider(getContext()),
                Schedulers.io()
        );
    }

    /**
     * Throws JSONException when deviceAttributes, workgroupId, uid, workgroupAttributes,
     * rememberMeDisabled, userType or pendingDeviceActions is missing, or when the response is for
     * another user. Two keys also depend on others: allPrivateFoldersEnabled is needed whenever
     * myPrivateFolderEnabled is present, and maxLinkExpiryByClicks and maxLinkExpiryValue whenever
     * maxLinkExpiryType is.
     */
    private DeviceSettings setWorkGroupInfo(JSONObject json) throws JSONException {
        JSONObject deviceAttributesJson = json.getJSONObject("deviceAttributes");
        /* Verify the response belongs to the current user */
        String cheatId = deviceAttributesJson.getString("workgroupId");
        Long cheatUid = deviceAttributesJson.getLong("uid");
        User2 user = this.userManager.current();
        String realId = user != null ? user.getWorkgroupId() : null;
        // With no current user the expected id is null and the uid -1. Because a string never
        // equals null, the check below then always fails.
        Long realUid = user != null ? Long.valueOf(user.getUid()) : Long.valueOf(-1L);
        // Both values must match. For example, a response with id W1 and uid 7 against a user with
        // W1 and uid 8 goes to the else branch and throws.
        if (cheatId.equals(realId) && cheatUid.equals(realUid)) {
            /* Updates */
            JSONObject workgroupAttributesJson = json.getJSONObject("workgroupAttributes");

            DomainPrefsManager domainPrefsManager = new DomainPrefsManager();
            domainPrefsManager.populateWorkgroupInfo(json);
            // Tells observers of the app's documents provider roots that they may have changed
            // after the domain prefs were updated.
            getContext().getContentResolver().notifyChange(DocumentsContract.buildRootsUri("com.welsafen.mobile.documents"), null);
            /* save attributes */
            UserPrefsFacade userPrefs = new LegacyUserProvider(getContext()).get();
            UserSettings userSettings = UserSettings.get();

            new ExpiryDefaults(getContext()).save(workgroupAttributesJson);

            // These values are read again from the JSON; they are the same ones just checked
            // against the current user.
            userPrefs.setUid(deviceAttributesJson.getLong("uid"));
            userPrefs.setWorkgroupId(deviceAttributesJson.getString("workgroupId"));
            // The display name is optional. A missing domainDisplayName is swallowed, and any
            // stored value stays as it was.
            if (json.has("workgroupAttributes")) {
                JSONObject workgroupAttributes = json.getJSONObject("workgroupAttributes");

                try {
                    userPrefs.setDomainDisplayName(workgroupAttributes.getString("domainDisplayName"));
                } catch (JSONException ignored) {

                }


            }
            // Remember-me is allowed exactly when rememberMeDisabled is false.
            userSettings.setCanRememberMe(!workgroupAttributesJson.getBoolean("rememberMeDisabled")); // Remember the remember me setting

            // Clears all server requirement flags first; the checks below set again those that
            // this response asks for.
            AppUtils.removeAllServerRequirementFlags(getContext());

            if (workgroupAttributesJson.has("allowThirdPartyAppAccess")) {
                boolean oldGetAllowDocument = userSettings.getAllowThirdPartyAppAccess();
                boolean newGetAllowDocument = workgroupAttributesJson.getBoolean("allowThirdPartyAppAccess");

                userSettings.setAllowThirdPartyAppAccess(newGetAllowDocument);
                userSettings.setHasReadWorkgroupForNewVersion(true);

                // Roots observers are notified a second time only when third-party access actually
                // changed value.
                if (oldGetAllowDocument != newGetAllowDocument) {
                    getContext().getContentResolver().notifyChange(DocumentsContract.buildRootsUri("com.welsafen.mobile.documents"), null);
                }
            }

            // daysLeft and isPaidAccount are removed when absent, so values from an earlier
            // response do not persist.
            if (workgroupAttributesJson.has("daysLeft")) {
                userPrefs.setDaysLeft(workgroupAttributesJson.getInt("daysLeft"));
            } else {
                userPrefs.removeDaysLeft();
            }
            if (workgroupAttributesJson.has("isPaidAccount")) {
                userPrefs.setIsPaidAcc(workgroupAttributesJson.getBoolean("isPaidAccount"));
            } else {
                userPrefs.removeIsPaidAcc();
            }

            AppUtils.initMixPanel();

            // These two flags, and the three declared further down, are returned in
            // DeviceSettings. Each starts false and turns true only on a specific transition.
            boolean allowLocalStorage = false;
            boolean enableLocalEncryption = false;

            if (workgroupAttributesJson.has("mobileRequiredEncryption")) {
                userSettings.setServerRequiresEncryption(workgroupAttributesJson.getBoolean("mobileRequiredEncryption"));
                // This runs only when the key is present. Local encryption is then forced on if
                // the server requires it or third-party access is off. The returned flag is true
                // only if files were not already encrypted: required=true with
                // encryptLocalFiles=false gives true.
                if (workgroupAttributesJson.getBoolean("mobileRequiredEncryption") || !userSettings.getAllowThirdPartyAppAccess()) {
                    // Needs to store files locally encrypted due either to server policy change or app policy, so mark for cache clear
                    enableLocalEncryption = !userSettings.getEncryptLocalFiles();
                    userSettings.setEnableLocalEncryption(true);
                }
            }
            if (workgroupAttributesJson.has("sessionTimeoutInterval"))
                userSettings.setSessionPeriod(workgroupAttributesJson.getInt("sessionTimeoutInterval"));
            if (workgroupAttributesJson.has("powerUsersAllowedToInviteStandardUsers")) {
                userSettings.setPowerUsersCanInviteStandardUsers(workgroupAttributesJson.getBoolean("powerUsersAllowedToInviteStandardUsers"));
            }
            if (workgroupAttributesJson.has("canManagePowerUsers")) {
                userSettings.setCanManagePowerUsers(workgroupAttributesJson.getBoolean("canManagePowerUsers"));
            }
            if (workgroupAttributesJson.has("canManageStdUsers")) {
                userSettings.setCanManageStdUsers(workgroupAttributesJson.getBoolean("canManageStdUsers"));
            }
            if (workgroupAttributesJson.has("userSearchEmailWhitelistingEnabled")) {
                userSettings.setUserSearchEmailWhitelistingEnabled(workgroupAttributesJson.getBoolean("userSearchEmailWhitelistingEnabled"));
            }

            userPrefs.setUserType(workgroupAttributesJson.getString("userType"));

            boolean enablePrivateFolders = false;
            boolean enableMyPrivateFolder = false;
            if (workgroupAttributesJson.has("myPrivateFolderEnabled")) {
                boolean oldGetAllowDocument = userPrefs.isShowMyPrivateFolder();
                boolean oldPrivateFolder = userPrefs.isShowAllPrivateFolders();
                boolean newGetAllowDocument = workgroupAttributesJson.getBoolean("myPrivateFolderEnabled");
                // This key is required here, so its absence throws JSONException even though
                // myPrivateFolderEnabled is present.
                boolean newPrivateFolder = workgroupAttributesJson.getBoolean("allPrivateFoldersEnabled");
                // A flag is true only when the folder was shown before and is now off: old
                // true/new false gives true, old false/new true gives false.
                enableMyPrivateFolder = oldGetAllowDocument != newGetAllowDocument && oldGetAllowDocument;
                enablePrivateFolders = oldPrivateFolder != newPrivateFolder && oldPrivateFolder;
                userPrefs.setPrivateFolderState(workgroupAttributesJson.getBoolean("myPrivateFolderEnabled"), workgroupAttributesJson.getBoolean("allPrivateFoldersEnabled"));
                // Enabling ensures the folders exist in the directory database; disabling removes
                // nothing here.
                if (workgroupAttributesJson.getBoolean("myPrivateFolderEnabled"))
                    WelsafenAppObj.getDirDbHelper().ensureMyPrivateFolderExists();
                if (workgroupAttributesJson.getBoolean("allPrivateFoldersEnabled"))
                    WelsafenAppObj.getDirDbHelper().ensureAllPrivateFoldersExist();
            }

            if (workgroupAttributesJson.has("mobileEnableLocalStorage")) {
                boolean enabled = workgroupAttributesJson.getBoolean("mobileEnableLocalStorage");
                userSettings.setServerAllowLocalStorage(enabled);
                // The server value was written just above, so this reads it back. When the server
                // disallows local storage, the user's previous choice is kept for the result and
                // the user setting is set to the server's false.
                if (!userSettings.getServerAllowLocalStorage()) {
                    allowLocalStorage = userSettings.getAllowLocalStorage();
                    userSettings.setAllowLocalStorage(enabled);
                }
            }
            if (workgroupAttributesJson.has("allowPrivateAllUsersLinks"))
                userSettings.setServerAllowPrivateAllUsersLinks(workgroupAttributesJson.getBoolean("allowPrivateAllUsersLinks"));
            if (workgroupAttributesJson.has("allowPublicPasswordProtectedLinks"))
                userSettings.setServerAllowPublicPasswordProtectedLinks(workgroupAttributesJson.getBoolean("allowPublicPasswordProtectedLinks"));
            if (workgroupAttributesJson.has("allowPublicNoPasswordLinks"))
                userSettings.setServerAllowPublicNoPasswordProtectedLinks(workgroupAttributesJson.getBoolean("allowPublicNoPasswordLinks"));
            if (workgroupAttributesJson.has("allowPrivateRecipientOnlyLinks"))
                userSettings.setServerAllowPrivateRecipientOnlyLinks(workgroupAttributesJson.getBoolean("allowPrivateRecipientOnlyLinks"));
            if (workgroupAttributesJson.has("folderLinkAccessDefaultValue"))
                userSettings.setFolderLinkAccessDefaultValue(workgroupAttributesJson.getString("folderLinkAccessDefaultValue"));
            if (workgroupAttributesJson.has("fileLinkAccessDefaultValue"))
                userSettings.setFileLinkAccessDefaultValue(workgroupAttributesJson.getString("fileLinkAccessDefaultValue"));
            if (workgroupAttributesJson.has("mobilePurgeLocalFilesDays")) {
                userSettings.setServerRequiresMaxLocalFilesLivePeriod(workgroupAttributesJson.getInt("mobilePurgeLocalFilesDays"));
                int serverSetting = userSettings.getServerRequireAutoPurgePeriod();
                // A stored server period of 0 leaves the user's auto-purge period alone. Otherwise
                // a longer user period is cut to the response value: with a server period of 7 and
                // a user period of 30, the max live period becomes 7.
                if (serverSetting != 0) {
                    int userSetting = userSettings.getAutoPurgePeriod();
                    if (userSetting > serverSetting) {
                        AppUtils.setMaxLocalFilesLivePeriod(workgroupAttributesJson.getInt("mobilePurgeLocalFilesDays"), getContext());
                    }
                }
            }

            if (workgroupAttributesJson.has("maxLinkExpiryType")) {
                userSettings.setMaxLinkLifespan(workgroupAttributesJson.getInt("maxLinkExpiryByClicks"),
                        workgroupAttributesJson.getString("maxLinkExpiryType"),
                        workgroupAttributesJson.getInt("maxLinkExpiryValue"));
            }

            // Every passcode policy below applies only when the server requires a passcode lock; a
            // false or missing flag leaves passcode settings untouched.
            if (workgroupAttributesJson.has("mobilePasscodeLockRequired") && workgroupAttributesJson.getBoolean("mobilePasscodeLockRequired")) {
                userSettings.setServerRequiresPasscode(true);
                if (workgroupAttributesJson.has("mobilePasscodeLockRequiredOffline")) {
                    userSettings.setServerRequiresPasscodeOffline(workgroupAttributesJson.getBoolean("mobilePasscodeLockRequiredOffline"));
                    // The server can switch the offline requirement on for the user but never
                    // switches it off.
                    if (workgroupAttributesJson.getBoolean("mobilePasscodeLockRequiredOffline"))
                        userSettings.setRequirePasscodeOffline(true);
                }
                if (workgroupAttributesJson.has("mobilePasscodeLockInactivityDuration")) {
                    AppUtils.setServerRequiresPasscodeAfterDuration(workgroupAttributesJson.getInt("mobilePasscodeLockInactivityDuration"), getContext());
                    int serverDuration = workgroupAttributesJson.getInt("mobilePasscodeLockInactivityDuration");
                    // With no user index yet, the server's stored index is used. Otherwise the
                    // server value is mapped to an index (1→1, 2→2, 5→3, 15→4, 30→5, 60→6,
                    // anything else→0). The user index is lowered to it only if it is smaller:
                    // server 5 with user index 5 sets 3.
                    if (!userSettings.hasRequirePasscodeTimeIndex())
                        userSettings.setRequirePasscodeAfterDuration(userSettings.getServerRequiredPasscodeTimeIndex());
                    else {
                        int userDuration = userSettings.getRequirePasscodeTimeIndex();
                        int newDuration;
                        if (serverDuration == 1)
                            newDuration = 1;
                        else if (serverDuration == 2)
                            newDuration = 2;
                        else if (serverDuration == 5)
                            newDuration = 3;
                        else if (serverDuration == 15)
                            newDuration = 4;
                        else if (serverDuration == 30)
                            newDuration = 5;
                        else if (serverDuration == 60)
                            newDuration = 6;
                        else
                            newDuration = 0;
                        if (newDuration < userDuration)
                            userSettings.setRequirePasscodeAfterDuration(newDuration);
                    }
                }
                if (workgroupAttributesJson.has("mobilePasscodeLockDeleteLocalDataOnMaxTries")) {
                    userSettings.setServerRequiresEraseDataAfter10Tries(workgroupAttributesJson.getBoolean("mobilePasscodeLockDeleteLocalDataOnMaxTries"));
                    // As with the offline requirement, erase-after-max-tries is only ever switched
                    // on here.
                    if (workgroupAttributesJson.getBoolean("mobilePasscodeLockDeleteLocalDataOnMaxTries"))
                        userSettings.setEraseDataAfter10Times(workgroupAttributesJson.getBoolean("mobilePasscodeLockDeleteLocalDataOnMaxTries"));
                }
            }
            if (workgroupAttributesJson.has("canCreateLinks"))
                AppUtils.setCanCreateLinks(workgroupAttributesJson.getBoolean("canCreateLinks"), getContext());

            if (workgroupAttributesJson.has("adminCiEnabled")) {
                userSettings.setAdminCiEnabled(workgroupAttributesJson.getBoolean("adminCiEnabled"));
            }

            if (workgroupAttributesJson.has("userCiEnabled")) {
                userSettings.setUerCiEnabled(workgroupAttributesJson.getBoolean("userCiEnabled"));
            }

            boolean oldValue = userSettings.getFolderDownloadEnabled();
            // A missing folderDownloadEnabled counts as true, so rebuildTrees is true only on a
            // true-to-false change.
            boolean newValue = workgroupAttributesJson.optBoolean("folderDownloadEnabled", true);
            userSettings.setFolderDownloadEnabled(newValue);
            // Folder download got disabled, so trees need a rebuild
            boolean rebuildTrees = oldValue && !newValue;

            // Both values are in seconds, so a settings snapshot is logged at most once per 120
            // seconds. With last 1000, now 1100 skips the log, while now 1121 logs it and stores
            // 1121.
            long period = UserSettings.get().getSettingsEventTimestamp();
            long current = System.currentTimeMillis() / 1000L;
            if (current - period > 120L) {
                /* Log event */
                SettingsEvents.snapshot(UserSettings.get()).log();
                /* Save timestamp */
                UserSettings.get().setSettingsEventTimestamp(current);
            }
            AppUtils.setCrashlyticsKeys(getContext());

            return new DeviceSettings(rebuildTrees, enableLocalEncryption, allowLocalStorage,
                    enablePrivateFolders,
                    enableMyPrivateFolder,
                    workgroupAttributesJson, json.getJSONArray("pendingDeviceActions"));
        } else {
            // The mismatch throws before any local state is written, and readWorkgroupInfo turns
            // it into an Rx error.
            String msg = "Error updating WorkGroupInfo - id mismatch:\nExpected: " + realId + ":" + realUid + "\nReceived: " + cheatId + ":" + cheatUid;
            Timber.tag("UglyWorkgroupService").d(msg);
            throw new JSONException(msg);
        }
    }

    /**
     * Returns an observable for workgroup info for user.
     */
    public Observable<DeviceSettings> getWorkgroupInfo(boolean isLoginRequest) {

        // Because doOnNext comes before onErrorResumeNext, failures in the integration update are
        // converted too. The chain runs on a new thread with the shared error handling.
        return new FileSystemServiceProvider()
                .getService()
                .getWorkgroupInfo(isLoginRequest, DeviceInfo.INSTANCE, DeviceInfo.getDeviceId())
                .map(json -> parseWorkgroupInfo(this, json))
                .doOnNext(settings -> handleWorkgroupInfoUpdate(this, settings))
                .onErrorResumeNext(WorkgroupService::toWorkgroupError)
                .compose(new SchedulingTransformer<>(Schedulers.newThread()));
    }

    /**
     * Unlike the other calls, this returns the raw observable with no error conversion or
     * scheduling.
     */
    public Observable<AuthTokenResponse> getLinkedDomainToken(DomainModel domain) {
        return new FileSystemServiceProvider()
                .getService()
                .getLinkedDomainToken(domain.getWorkgroupId(), DeviceIdProvider.provide());
    }

    public Observable<Void> getLinkedWorkgroupsAndFileStores(User2 currentUser) {
        DirectoryDbHelper dirDbHelper = WelsafenAppObj.get(getContext()).getDirectoryDbHelper();

        // The raw Observable types let the two Void-producing maps be merged without generic
        // checks.
        Observable linkedWorkgroupsObservable = new FileSystemServiceProvider()
                .getService()
                .getLinkedWorkgroups()
                .map(data -> storeLinkedWorkgroups(this, dirDbHelper, currentUser, data));

        Observable fileStoresObservable = new FileSystemServiceProvider()
                .getService()
                .getFileStores()
                .map(data -> storeFileStores(this, dirDbHelper, data));

        // Both requests run concurrently, and each result is stored as it arrives. The merged
        // stream emits one null per stored list, completes after both complete, and ends early on
        // either request's error.
        return linkedWorkgroupsObservable.mergeWith(fileStoresObservable)
                .compose(new SchedulingTransformer<>(Schedulers.newThread()));
    }

}
