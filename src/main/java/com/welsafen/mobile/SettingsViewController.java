/*
 * Builds the settings screen and keeps it in step with UserSettings. onCreate inflates the
 * preference XML, fills each switch and list it handles from stored settings, and then attaches
 * one of three listeners. After that, user edits flow through those listeners into UserSettings,
 * FileUtils, cleanup of local filestores, sync control and analytics events. onCreate also sets
 * two fields that the wipe-time listeners read later: the untrimmed wipe-time labels and how many
 * leading entries were removed. An encryption change takes a longer path: the switch listener,
 * then a background scan, then a confirmation dialog, optionally a passcode activity whose result
 * arrives in onActivityResult, and finally onEncryptionChangeOkClicked. onResume refreshes the
 * passcode and push summaries, which are edited in other activities.
 */
package com.welsafen.mobile;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welsafen.mobile.analytics.events.legacy.LegacyAnalyticsEvents;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdate;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.g4.g.SyncManager;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.notifications.m.PushSettings;
import com.welsafen.mobile.passcode.PasscodeViewController;
import com.welsafen.mobile.settings.WelsafenListPreference;
import com.welsafen.mobile.settings.SwitchCompatPreference;
import com.welsafen.mobile.settings.SessionTimeoutFormatter;
import com.welsafen.analytics.events.PasscodeEvents;
import com.welsafen.mobile.t3.o.PrivacyEvents;
import com.welsafen.analytics.events.SettingsEvents;
import com.welsafen.mobile.t4.FilestoreManager;
import com.welsafen.mobile.utils.LocationInformation;
import com.welsafen.mobile.utils.FileUtils;
import com.welsafen.mobile.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * UI for user controlled settings
 */
public class SettingsViewController extends BasePreferenceActivity {
    /**
     * Determines whether to always show the simplified settings UI, where
     * settings are presented in a single list. When false, settings are shown
     * as a master/detail two-pane view on tablets. When true, a single pane is
     * shown on tablets.
     */
    private static final boolean ALWAYS_SIMPLE_PREFS = false;
    /**
     * Full label array of the wipe-time list as loaded from XML, taken before any trimming. An
     * index stored in settings, which always refers to the untrimmed list, can still be turned
     * into a label after the visible list has been shortened.
     */
    private CharSequence[] mLocalStorageOriginalEntries;
    /**
     * Number of leading wipe-time entries removed in onCreate. It is added to a visible index to
     * get the stored index, and stays 0 when no trimming happens, for example when the limit is 0.
     */
    private int mLocalWipeShift;

    /**
     * Key of the push notifications preference, used both for its click listener and for
     * refreshing its On/Off summary in onResume.
     */
    private static final CharSequence PUSH_NOTIFICATIONS = "push_notifications";

    /**
     * Read only in onResume, to show whether push notifications are enabled.
     */
    @Inject
    PushSettings pushSettings;
    /**
     * Shared by every listener in this activity. onCreate replaces the injected instance with
     * UserSettings.get(this) before any listener is attached or called.
     */
    @Inject
    UserSettings userSettings;

    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    private Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // For list preferences the value is the chosen entry value, not its position, so the
            // position is looked up below.
            final String stringValue = value.toString();
            if (preference instanceof WelsafenListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list (since they have separate
                // labels/values).
                ListPreference listPreference = (WelsafenListPreference) preference;
                // Position in the entries currently shown, so for a trimmed wipe-time list it is
                // relative to the shortened array.
                int prefIndex = listPreference.findIndexOfValue(stringValue);
                if (prefIndex >= 0) {

                    String key = listPreference.getKey();

                    // Each branch stores the position into settings. The wipe-time and storage-cap
                    // branches return true at once, leaving the summary untouched, when the server
                    // disallows local storage.
                    if (key.equals("sort_default")) {
                        userSettings.setSortDefault(prefIndex);
                    } else if (key.equals("local_storage_wipe_time")) {
                        if (!userSettings.getServerAllowLocalStorage()) {
                            return true;
                        }
                        // pos keeps the visible position for the label lookup, because prefIndex
                        // is shifted on the next line. Example: with a shift of 3, picking visible
                        // item 1 gives pos 1 and a stored index of 4.
                        int pos = listPreference.findIndexOfValue(stringValue);
                        prefIndex += mLocalWipeShift;
                        FileUtils.setMaxLocalFilesLivePeriodIndex(prefIndex, preference.getContext());
                        preference.setSummary(getDeleteLocalFilesSummary(listPreference.getEntries()[pos]));
                        SettingsEvents.deleteLocalFilesTimesChange(PreferenceMappings.wipePeriod(prefIndex)).log();
                        // Returns here so the summary just set, which wraps the label in the
                        // delete-files text, is not replaced by the plain label below.
                        return true;
                    } else if (key.equals("local_storage_space_allocation")) {
                        if (!userSettings.getServerAllowLocalStorage()) {
                            return true;
                        }
                        userSettings.setStorageCap(prefIndex);
                        SettingsEvents.localStorageAllocationChange(PreferenceMappings.storageLimitation(prefIndex)).log();
                    } else if (key.equals("cell_network_warning")) {
                        userSettings.setCellWarningDefault(prefIndex);
                        SettingsEvents.cellFileSizeWarningChange(PreferenceMappings.fileSizeWarning(prefIndex)).log();
                    } else if (key.equals("wifi_network_warning")) {
                        userSettings.setWifiWarningDefault(prefIndex);
                        SettingsEvents.wifiFileSizeWarningChange(PreferenceMappings.fileSizeWarning(prefIndex)).log();
                    }

                }

                // Set the summary to reflect the new value.
                CharSequence summary = listPreference.getEntries()[prefIndex];
                preference.setSummary(prefIndex < 0 ? null : summary);

            } else {
                // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.setSummary(stringValue);
            }
            return true;
        }
    };

    /**
     * Seeding variant, called directly by onCreate with a stored index; its value is an index, not
     * an entry value. It parses that index instead of looking it up and logs no analytics events.
     * For the wipe list it takes the label from mLocalStorageOriginalEntries without any shift,
     * because stored indexes refer to the untrimmed list.
     */
    private Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueByIndexListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            final String stringValue = value.toString();
            if (preference instanceof WelsafenListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list (since they have separate
                // labels/values).
                ListPreference listPreference = (WelsafenListPreference) preference;
                // Callers pass an int, whose string form parses back to the same number. Text that
                // is not numeric would make parseInt throw.
                int prefIndex = Integer.parseInt(stringValue);
                if (prefIndex >= 0) {

                    String key = listPreference.getKey();

                    if (key.equals("sort_default")) {
                        userSettings.setSortDefault(prefIndex);
                        // Besides storing it, also records the index as the preference's default
                        // value.
                        listPreference.setDefaultValue(prefIndex);
                    } else if (key.equals("local_storage_wipe_time")) {
                        if (!userSettings.getServerAllowLocalStorage()) {
                            return true;
                        }
                        FileUtils.setMaxLocalFilesLivePeriodIndex(prefIndex, preference.getContext());
                        // Example: with five original entries, a stored index of 4 shows label 4
                        // inside the delete-files summary, even if trimming removed it from the
                        // visible list.
                        preference.setSummary(getDeleteLocalFilesSummary(mLocalStorageOriginalEntries[prefIndex]));
                        return true;
                    } else if (key.equals("local_storage_space_allocation")) {
                        if (!userSettings.getServerAllowLocalStorage()) {
                            return true;
                        }
                        userSettings.setStorageCap(prefIndex);
                    } else if (key.equals("cell_network_warning")) {
                        userSettings.setCellWarningDefault(prefIndex);
                    } else if (key.equals("wifi_network_warning")) {
                        userSettings.setWifiWarningDefault(prefIndex);
                    }

                }

                // Set the summary to reflect the new value.
                CharSequence summary = listPreference.getEntries()[prefIndex];
                preference.setSummary(prefIndex < 0 ? null : summary);

            } else {
                // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.setSummary(stringValue);
            }
            return true;
        }
    };

    /**
     * Listener for changing the value of checkbox command setting
     */
    private volatile Preference.OnPreferenceChangeListener sBindSwitchPreferenceToValueListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(final Preference preference, Object value) {
            // A fresh editor is created on each change, but it is only written to in the Cancel
            // button of the local storage dialog below.
            SharedPreferences.Editor editor = getPreferenceScreen().getSharedPreferences().edit();
            String key = preference.getKey();
            // The listener returns true either way, so the switch takes the new state even when
            // remember-me is not allowed and nothing is stored.
            if (key.equals("remember_me_checkbox")) {
                boolean enable = (Boolean)value;
                if(userSettings.getCanRememberMe()){
                    this.setRememberMeConfig(enable);
                    SettingsEvents.rememberMeChange(enable).log();
                }
                return true;
            }
            else if(key.equals( getString(R.string.settings_folder_name_suggestions_key) ))
            {
                boolean enabled = (Boolean)value;
                userSettings.setFolderNameSuggestion(enabled);
                Timber.d("Set FolderNameSuggestions setting to %s", enabled);
                // The analytics event is only logged when suggestions are turned off.
                if(!enabled){
                    SettingsEvents.folderNameSuggestionsChange(enabled).log();
                }
            }
            else if(key.equals( getString(R.string.settings_add_location_information_key) ))
            {
                boolean addLocationInformation = (Boolean) value;
                userSettings.setAddLocationInformation(addLocationInformation);
                // Location information is re-initialised right after the new flag has been stored.
                LocationInformation.initialize(getApplicationContext(), "settings_view_controller");

                SettingsEvents.locationInformationChange(addLocationInformation).log();

                return true;
            }
            else if(key.equals( "local_files_encryption" ))
            {
                // value is the state the user asked for. The switch is reset to the opposite at
                // once, so it keeps showing the old state until the change is confirmed.
                final boolean enable = (Boolean)value; // if encryption enabled, so disabled switch.

                final CheckBoxPreference encryptSwitch = (SwitchCompatPreference)preference;
                encryptSwitch.setChecked(!enable);

                // check bulk/admin settings
                if(userSettings.getServerRequireEncryption() || !userSettings.getAllowThirdPartyAppAccess()){
                    encryptSwitch.setChecked(true);
                    return false;
                }

                onEncryptionChanged(preference, enable);
                // Returning false stops the framework from applying the new value. Only
                // onEncryptionChangeOkClicked moves the switch, after the dialog is confirmed and,
                // when needed, the passcode has been verified.
                return false; // do not change switch state in any case
            }
            else if(key.equals( "enable_local_storage" ))
            {
                boolean enable = (Boolean)value;

                // When the server disallows local storage nothing happens here, yet the method
                // still falls through to return true at the end.
                if(userSettings.getServerAllowLocalStorage()) {
                    if (!enable) {
                        // Turning storage off needs confirmation. Because the method returns true,
                        // the switch already shows off while the dialog is open, so each way out
                        // other than OK turns it back on.
                        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsViewController.this);
                        builder.setTitle( getString(R.string.disable_local_storage))
                                .setMessage( getString(R.string.disable_local_storage_msg));
                        builder.setCancelable(true);
                        // Backing out of the dialog only re-checks the switch; stored settings are
                        // not touched.
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                SwitchCompatPreference switchPreference = (SwitchCompatPreference) getPreferenceScreen().findPreference("enable_local_storage");
                                switchPreference.setChecked(true);
                            }
                        });
                        builder.setNegativeButton( getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Preference enableLocalStoragePref = SettingsViewController.this.getPreferenceScreen().findPreference("enable_local_storage");
                                // Cancel re-attaches the switch listener, re-enables the dependent
                                // preferences, writes true to shared preferences through the
                                // captured editor, and checks the switch again.
                                bindSwitchPreferenceToValue(enableLocalStoragePref);
                                enableLocalStoragePreferences(preference);
                                enableLocalStoragePref.setDefaultValue(true);
                                editor.putBoolean("enable_local_storage", true).apply();
                                preference.setDefaultValue(true);
                                ((SwitchCompatPreference) preference).setChecked(true);
                                // set switch checked
                            }
                        });
                        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK disables the dependent preferences, cleans up the current
                                // filestores, stores the storage flag as false, disables all auto
                                // folder updates and stops every sync.
                                disableLocalStoragePreferences(preference);
                                FilestoreManager.cleanupAllCurrentFilestores(false);
                                userSettings.setAllowLocalStorage(false);

                                SettingsEvents.localStorageChange(false).log();

                                AutoFolderUpdate.Companion.disableAll(SettingsViewController.this, "localStorageChange");
                                SyncManager.Util.stopAllSync();
                            }

                        });
                        builder.show();
                    } else {
                        // Turning storage on takes effect immediately, without a dialog.
                        enableLocalStoragePreferences(preference);
                        userSettings.setAllowLocalStorage(true);

                        SettingsEvents.localStorageChange(true).log();
                    }
                }
            }
            else if(key.equals( "auto_save_downloads" ))
            {
                final Boolean enable = (Boolean)value;

                // Logged even when the value is not stored because the server disallows local
                // storage.
                SettingsEvents.autoSaveChange(enable).log();

                if(userSettings.getServerAllowLocalStorage()) {
                    FileUtils.setAutoSyncDefault(enable, preference.getContext());
                }
            }
            else if(key.equals( getString(R.string.settings_structure_navigator_key) ))
            {
                boolean enabled = (Boolean)value;
                userSettings.setStructureNavigator(enabled);
                Timber.d("Set StructureNavigator setting to %s", enabled);

                SettingsEvents.structureNavigatorChange(enabled).log();
            }

            return true;
        }

        // Scans the database on a new thread, then builds the confirmation dialog on the UI
        // thread. The scan collects the distinct parent folder of each local file and stops at the
        // first folder that has auto-updates. The result only picks the warning text and decides
        // whether an extra analytics event is logged on OK.
        private void onEncryptionChanged(final Preference preference, final boolean enable) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<FileRow> autoUpdateFiles = WelsafenAppObj.getDirDbHelper().getAllLocalFilesList(SettingsViewController.this);
                    Set<String> autoUpdateFolderPaths = new HashSet<>();
                    for (FileRow fileRow : autoUpdateFiles) {
                        String parentPath = FileUtils.getParentPath(fileRow.getPath());
                        autoUpdateFolderPaths.add(parentPath);
                    }
                    boolean hasAutoUpdatedFolders = false;
                    for (String path : autoUpdateFolderPaths) {
                        if (WelsafenAppObj.getDirDbHelper().getAutoUpdatesForFolder(path)) {
                            hasAutoUpdatedFolders = true;
                            break;
                        }
                    }
                    final boolean hasAutoUpdatedFiles = hasAutoUpdatedFolders;
                    // Dialogs must be built and shown on the UI thread, so only the finished
                    // boolean crosses over from the worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String message = getString(R.string.encryption_disabled_confirmation_msg);
                            if (hasAutoUpdatedFiles) {
                                message = getString(R.string.changing_this_setting_will_result_in_re_downloading_auto_updated_folders_and_removing_other_offline_files_);
                            }

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SettingsViewController.this);
                            alertDialogBuilder.setMessage(message);
                            alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    // Turning encryption off while a passcode is set first opens
                                    // passcode verification. Request code 16 is matched in
                                    // onActivityResult, which completes the change with enable set
                                    // to false.
                                    if (userSettings.hasPasscode() && !enable) {
                                        Intent intent = new Intent(SettingsViewController.this, PasscodeViewController.class);
                                        intent.putExtra("passcodeType", PasscodeViewController.PasscodeType.VERIFYING_REQUIRED.ordinal());
                                        startActivityForResult(intent, 16);
                                    } else {
                                        dialog.dismiss();
                                        onEncryptionChangeOkClicked(preference, enable);
                                        if (hasAutoUpdatedFiles) {
                                            new LegacyAnalyticsEvents(SettingsViewController.this).logAutoFolderUpdateEncryptionChange();
                                        }
                                    }
                                }
                            });
                            alertDialogBuilder.setNegativeButton( getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Cancel writes back the opposite of the requested state,
                                    // which is the value from before the switch was touched.
                                    userSettings.setEnableLocalEncryption(!enable);
                                    dialog.cancel();
                                }
                            });
                            alertDialogBuilder.show();
                        }
                    });
                }
            }).start();

        }

        private void setRememberMeConfig(boolean enable) {
            userSettings.setRememberMe(enable);
        }

    };

    /**
     * The given preference, or the whole screen, only serves to reach the PreferenceManager that
     * finds the four dependent preferences by key. The findPreference results are used without a
     * null check, so each of these keys has to be present in the XML.
     */
    private static void disableLocalStoragePreferences(Preference preference) {
        preference.getPreferenceManager().findPreference("auto_save_downloads").setEnabled(false);
        preference.getPreferenceManager().findPreference("local_storage_space_allocation").setEnabled(false);
        preference.getPreferenceManager().findPreference("local_storage_wipe_time").setEnabled(false);

        preference.getPreferenceManager().findPreference("local_files_encryption").setEnabled(false);
    }

    /**
     * Counterpart of disableLocalStoragePreferences: re-enables the same four preferences found by
     * the same keys.
     */
    private static void enableLocalStoragePreferences(Preference preference) {
        preference.getPreferenceManager().findPreference("auto_save_downloads").setEnabled(true);
        preference.getPreferenceManager().findPreference("local_storage_space_allocation").setEnabled(true);
        preference.getPreferenceManager().findPreference("local_storage_wipe_time").setEnabled(true);

        preference.getPreferenceManager().findPreference("local_files_encryption").setEnabled(true);
    }

    /**
     * Inserts the chosen wipe-time label into the delete-local-files summary string resource.
     */
    private CharSequence getDeleteLocalFilesSummary(CharSequence value) {
        return getString(R.string.settings_delete_local_files_summary, value);
    }

    /**
     * Binds a preference's summary to its value. More specifically, when the
     * preference's value is changed, its summary (line of text below the
     * preference title) is updated to reflect the value. The exact display
     * format is dependent on the type of preference.
     * 
     * @see #sBindPreferenceSummaryToValueListener
     */
    private void bindPreferenceSummaryToValue(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);
    }

    /**
     * Attaches the switch change listener to the preference.
     */
    private void bindSwitchPreferenceToValue(Preference preference) {

        // Every switch shares this one listener, which dispatches on the preference key.
        preference.setOnPreferenceChangeListener(sBindSwitchPreferenceToValueListener);

    }

    private static boolean isXLargeTablet(Context context) {
        // Masks the size bits out of screenLayout. The size constants are ordered, so extra-large
        // and any larger size pass the check.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @TargetApi(11)
    @Override
    public boolean onIsMultiPane() {
        // Because ALWAYS_SIMPLE_PREFS is false, this is true exactly on extra-large screens.
        return isXLargeTablet(this) && !isSimplePreferences(this);
    }

    private static boolean isSimplePreferences(Context context) {
        // Simple, single-list settings are used when forced by the constant or when the screen is
        // not extra-large.
        if (ALWAYS_SIMPLE_PREFS || !isXLargeTablet(context)) {
            return true;
        }
        return false;
    }

    private void setToolbar() {
        // Sets the activity layout and installs its toolbar as the action bar with the up arrow.
        // onMenuItemSelected handles that arrow as the home item.
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful passcode check started from the encryption dialog is handled; other
        // results leave the setting as it was. The preference may be null if there is no screen,
        // and onEncryptionChangeOkClicked accepts null.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            Preference preference = getPreferenceScreen() != null ? getPreferenceScreen().findPreference("local_files_encryption") : null;
            onEncryptionChangeOkClicked(preference, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((WelsafenAppObj) getApplication()).getApplicationComponent().inject(this);
        // Replaces the injected field, so every later read in this activity uses this instance.
        userSettings = UserSettings.get(this);

        setToolbar();
        addPreferencesFromResource(R.xml.settings);

        // Collects the remember-me and auto-save values written below. It is applied once, after
        // the network-warning section.
        SharedPreferences.Editor editor = getPreferenceScreen().getSharedPreferences().edit();

        Preference sessionTimeout = getPreferenceScreen().findPreference("session_timeout");
        // Fills in the session timeout summary from stored settings and resources.
        SessionTimeoutFormatter timeoutFormatter = new SessionTimeoutFormatter(sessionTimeout, userSettings, getResources());
        timeoutFormatter.format();

        getPreferenceScreen().findPreference(PUSH_NOTIFICATIONS).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                SettingsEvents.showPushNotificationsSettings().log();
                startActivity(new Intent(SettingsViewController.this, PushNotificationsSettingsActivity.class));
                return true;
            }
        });

        SwitchCompatPreference folderNameSuggestions = (SwitchCompatPreference)getPreferenceScreen().findPreference( getString(R.string.settings_folder_name_suggestions_key) );
        folderNameSuggestions.setChecked(userSettings.getFolderNameSuggestion());
        bindSwitchPreferenceToValue(folderNameSuggestions);
        // end Preference for FolderNameSuggestions

        // Set "Remember me" option
        SwitchCompatPreference prefRemember = (SwitchCompatPreference) getPreferenceScreen().findPreference("remember_me_checkbox");
        // When remember-me is not allowed, the switch is shown off and disabled; its listener is
        // still attached.
        if (userSettings.getCanRememberMe()) {
            prefRemember.setChecked(userSettings.getRememberMe());
        }else{
            prefRemember.setChecked(false);
            prefRemember.setEnabled(false);
        }
        this.bindSwitchPreferenceToValue(prefRemember);

        SwitchCompatPreference encrypt = (SwitchCompatPreference) getPreferenceScreen().findPreference("local_files_encryption");
        encrypt.setChecked(userSettings.getEncryptLocalFiles());
        this.bindSwitchPreferenceToValue(encrypt);

        // Applies the same restriction the switch listener checks, here by disabling the switch up
        // front.
        if(userSettings.getServerRequireEncryption() || !userSettings.getAllowThirdPartyAppAccess()){
            encrypt.setEnabled(false);
        }

        // Passcode
        getPreferenceScreen().findPreference("passcode_lock").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                PasscodeEvents.showSettings().log();
                startActivity(new Intent(SettingsViewController.this, PasscodeOptionsViewController.class));

                return true;
            }
        });

        getPreferenceScreen().findPreference("privacy_policy").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {
                boolean isInternetConnected = NetworkUtils.validateNetworkWithDefaultMessage(SettingsViewController.this);
                // When online, returning false lets the preference's default click handling run.
                // When offline, returning true consumes the click.
                if(isInternetConnected) {
                    PrivacyEvents.show().log();
                    return false;
                }
                return true;
            }
        });
        
        boolean addLocationInformation = userSettings.getAddLocationInformation();
        SwitchCompatPreference addLocationInformationPreference = (SwitchCompatPreference)getPreferenceScreen().findPreference(getString(R.string.settings_add_location_information_key));
        addLocationInformationPreference.setChecked(addLocationInformation);
        this.bindSwitchPreferenceToValue(addLocationInformationPreference);

        editor.putBoolean("remember_me_checkbox", userSettings.getRememberMe());
        
        // Local Storage
        if (userSettings.getServerAllowLocalStorage()) {
            SwitchCompatPreference enableLocalStorage = (SwitchCompatPreference) getPreferenceScreen().findPreference("enable_local_storage");
            this.bindSwitchPreferenceToValue(enableLocalStorage);
            if (!userSettings.getAllowLocalStorage()) {
                enableLocalStorage.setChecked(false);
                disableLocalStoragePreferences(getPreferenceScreen());
            }else {
                enableLocalStorage.setChecked(true);
            }

            // Stored wipe index. An index above 4 is passed to setMaxLocalFilesLivePeriod and then
            // read again, so the value used below is whatever settings hold after that call.
            int days = userSettings.getAutoPurgePeriodIndex();
            if (days > 4) {
                FileUtils.setMaxLocalFilesLivePeriod(days, getBaseContext());
                days = userSettings.getAutoPurgePeriodIndex();
            }

            WelsafenListPreference wipe = (WelsafenListPreference) getPreferenceScreen().findPreference("local_storage_wipe_time");
            // Server-side limit. The values 0 and 9999999 leave the list untouched.
            int daysLimit = userSettings.getServerRequireAutoPurgePeriod();
            mLocalStorageOriginalEntries = wipe.getEntries();
            final CharSequence[] values_orig = wipe.getEntryValues();

            // Drop the wipe periods longer than the server-required limit
            if(daysLimit!=9999999 && daysLimit!=0){
                CharSequence[] labels = wipe.getEntries();
                CharSequence[] values = wipe.getEntryValues();
                // shift counts the leading entries to drop: 1 always, plus one for each of a limit
                // below 30, below 14 and below 7. Example: a limit of 10 gives 1, then 2 (below
                // 30), then 3 (below 14), and stays 3 (not below 7). The first three entries are
                // dropped, and entry 3 becomes visible entry 0.
                int shift = 1;
                if(daysLimit<30)
                    shift++;
                if(daysLimit<14)
                    shift++;
                if(daysLimit<7)
                    shift++;
                CharSequence[] new_labels = new CharSequence[labels.length - shift];
                CharSequence[] new_values = new CharSequence[values.length - shift];
                int i, j;
                for (i = shift, j = 0; i < labels.length; i++, j++){
                    new_labels[j] = labels[i];
                    new_values[j] = values[i];
                }
                wipe.setEntries(new_labels);
                wipe.setEntryValues(new_values);
                mLocalWipeShift = shift;
            }
            // Seeds the summary from the stored, untrimmed index; the listener also writes that
            // index back through FileUtils.
            sBindPreferenceSummaryToValueByIndexListener.onPreferenceChange(wipe, days);
            // Looks up the stored value string in the trimmed values. If it was trimmed away,
            // findIndexOfValue returns -1 and the list selection is left as it was.
            final int valueIndex = wipe.findIndexOfValue((String) values_orig[days]);
            if (valueIndex != -1)
                wipe.setValueIndex(valueIndex);
            // The regular listener is attached only after seeding, so later picks go through the
            // shifted-position path.
            bindPreferenceSummaryToValue(wipe);

            WelsafenListPreference storage = (WelsafenListPreference) getPreferenceScreen().findPreference("local_storage_space_allocation");
            days = userSettings.getStorageCap();
            // The storage-cap list is never trimmed, so the stored index serves directly for both
            // the summary and the selection.
            sBindPreferenceSummaryToValueByIndexListener.onPreferenceChange(storage, days);
            storage.setValueIndex(days);
            bindPreferenceSummaryToValue(storage);

            SwitchCompatPreference enableAutoSave = (SwitchCompatPreference) getPreferenceScreen().findPreference("auto_save_downloads");
            enableAutoSave.setChecked(userSettings.getAutoSync());
            this.bindSwitchPreferenceToValue(enableAutoSave);
        } else {
            // Server disallows local storage: both switches are shown off and all local storage
            // preferences are disabled. The storage switch gets the summary listener instead of
            // the switch listener.
            SwitchCompatPreference enableLocalStorage = (SwitchCompatPreference) getPreferenceScreen().findPreference("enable_local_storage");
            enableLocalStorage.setChecked(false);
            this.bindPreferenceSummaryToValue(enableLocalStorage);

            SwitchCompatPreference autoSave = (SwitchCompatPreference) getPreferenceScreen().findPreference("auto_save_downloads");
            autoSave.setChecked(false);
            this.bindSwitchPreferenceToValue(autoSave);

            disableLocalStoragePreferences(getPreferenceScreen());
            getPreferenceScreen().getPreferenceManager().findPreference("enable_local_storage").setEnabled(false);
        }

        // Queued whichever branch ran above.
        editor.putBoolean("auto_save_downloads", userSettings.getAutoSync());

        // Network warning default size
        int days = userSettings.getWifiWarnDefault();
        // days here holds the Wi-Fi warning index. Both warning lists are seeded by index,
        // selected, then bound to the value-based listener.
        WelsafenListPreference wifi_warning = (WelsafenListPreference) getPreferenceScreen().findPreference("wifi_network_warning");
        sBindPreferenceSummaryToValueByIndexListener.onPreferenceChange(wifi_warning, days);
        wifi_warning.setValueIndex(days);
        this.bindPreferenceSummaryToValue(wifi_warning);
        days = userSettings.getCellWarnDefault();
        WelsafenListPreference cell_warning = (WelsafenListPreference) getPreferenceScreen().findPreference("cell_network_warning");
        sBindPreferenceSummaryToValueByIndexListener.onPreferenceChange(cell_warning, userSettings.getCellWarnDefault());
        cell_warning.setValueIndex(days);
        this.bindPreferenceSummaryToValue(cell_warning);
        // Applies the remember-me and auto-save values queued above.
        editor.apply();

        /* Start of Auto folder update settings */
        WelsafenListPreference autoUpdateWifiDefaultType = (WelsafenListPreference) getPreferenceScreen().findPreference("auto_update_network_type");
        final int autoUpdateNetworkTypeCurrent = userSettings.getAutoUpdateNetworkType();
        autoUpdateWifiDefaultType.setValueIndex(autoUpdateNetworkTypeCurrent);
        // Shared by the network-type list. The value is the index as a string: it is stored, used
        // as the label index, and sets which size lists are enabled. 0 enables both, 1 only Wi-Fi,
        // 2 neither; any other value leaves them as they were.
        Preference.OnPreferenceChangeListener networkTypeChangeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference pref, Object newValue) {
                int currentValue = Integer.valueOf((String) newValue);
                ListPreference listPref = (ListPreference) pref;
                userSettings.setAutoUpdateNetworkType(currentValue);
                pref.setSummary(listPref.getEntries()[currentValue]);
                WelsafenListPreference autoUpdateDefaultCell = (WelsafenListPreference) getPreferenceScreen()
                        .findPreference("auto_update_warning_cell");
                WelsafenListPreference autoUpdateDefaultWifi = (WelsafenListPreference) getPreferenceScreen()
                        .findPreference("auto_update_warning_wifi");
                if (currentValue == 0) { // wifi and cell
                    autoUpdateDefaultCell.setEnabled(true);
                    autoUpdateDefaultWifi.setEnabled(true);
                } else if (currentValue == 1) { // only wifi
                    autoUpdateDefaultCell.setEnabled(false);
                    autoUpdateDefaultWifi.setEnabled(true);
                } else if (currentValue == 2) { // none
                    autoUpdateDefaultCell.setEnabled(false);
                    autoUpdateDefaultWifi.setEnabled(false);
                }
                return true;
            }
        };
        // Called once with the stored index so the summary and the enabled states match stored
        // settings before the listener is attached.
        networkTypeChangeListener.onPreferenceChange(autoUpdateWifiDefaultType, autoUpdateNetworkTypeCurrent + "");
        autoUpdateWifiDefaultType.setOnPreferenceChangeListener(networkTypeChangeListener);

        int autoUpdateDefaultCurrent = userSettings.getAutoUpdateCellSize();
        WelsafenListPreference autoUpdateDefaultCell = (WelsafenListPreference) getPreferenceScreen().findPreference("auto_update_warning_cell");
        autoUpdateDefaultCell.setValueIndex(autoUpdateDefaultCurrent);
        // Cell size list: the index string is stored and then used as the label index for the
        // summary.
        Preference.OnPreferenceChangeListener warningCurrentListenerCell = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference pref, Object newValue) {
                int currentValue = Integer.valueOf((String) newValue);
                ListPreference listPref = (ListPreference) pref;
                userSettings.setAutoUpdateCellWarning(currentValue);
                pref.setSummary(listPref.getEntries()[currentValue]);
                return true;
            }
        };
        // Seeds the summary from the stored cell size before attaching the listener, as with the
        // network type.
        warningCurrentListenerCell.onPreferenceChange(autoUpdateDefaultCell, autoUpdateDefaultCurrent + "");
        autoUpdateDefaultCell.setOnPreferenceChangeListener(warningCurrentListenerCell);

        autoUpdateDefaultCurrent = userSettings.getAutoUpdateWifiSize();
        WelsafenListPreference autoUpdateDefaultWifi = (WelsafenListPreference) getPreferenceScreen().findPreference("auto_update_warning_wifi");
        autoUpdateDefaultWifi.setValueIndex(autoUpdateDefaultCurrent);
        // Wi-Fi counterpart of the cell size listener.
        Preference.OnPreferenceChangeListener warningCurrentListenerWifi = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference pref, Object newValue) {
                int currentValue = Integer.valueOf((String) newValue);
                ListPreference listPref = (ListPreference) pref;
                userSettings.setAutoUpdateWifiWarning(currentValue);
                pref.setSummary(listPref.getEntries()[currentValue]);
                return true;
            }
        };
        // Seeds the Wi-Fi size summary the same way before the listener is attached.
        warningCurrentListenerWifi.onPreferenceChange(autoUpdateDefaultWifi, autoUpdateDefaultCurrent + "");
        autoUpdateDefaultWifi.setOnPreferenceChangeListener(warningCurrentListenerWifi);
        /* End of Auto folder update settings */

        // For Preference for StructureNavigation
        SwitchCompatPreference structureNavigator = (SwitchCompatPreference)getPreferenceScreen().findPreference( getString(R.string.settings_structure_navigator_key) );
        // Shown from stored settings; later changes go through the shared switch listener.
        structureNavigator.setChecked(userSettings.getStructureNavigator());
        bindSwitchPreferenceToValue(structureNavigator);
        // end Preference for StructureNavigator

        onContentChanged();
    }

    /**
     * Last step of an encryption change, reached from the dialog's OK or from onActivityResult
     * after passcode verification. It stores the flag, updates the switch when one is given, and
     * logs the change. Current filestores are cleaned up on a new thread, so the UI thread does
     * not wait for that work.
     */
    protected void onEncryptionChangeOkClicked(Preference preference, final boolean enable) {
        userSettings.setEnableLocalEncryption(enable);

        if (preference != null) {
            SwitchCompatPreference encryptSwitch = (SwitchCompatPreference) preference;
            encryptSwitch.setChecked(enable);
        }

        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        FilestoreManager.cleanupAllCurrentFilestores(false);
                    }
                }
        ).start();


        SettingsEvents.encryptionChange(enable).log();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // When back button on the tool bar is pressed exit from activity
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes the screen.
            finish();
            return true;
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The activity tracker is told about each pause and resume of this screen.
        ActivityTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
        // Refreshed on every resume because the passcode and push settings are edited in
        // activities launched from this screen.
        getPreferenceScreen().findPreference("passcode_lock").setSummary(userSettings.hasPasscode() ? getString(R.string.settings_on) : getString(R.string.settings_off));
        getPreferenceScreen().findPreference(PUSH_NOTIFICATIONS).setSummary(pushSettings.isPushEnabled() ? getString(R.string.settings_on) : getString(R.string.settings_off));
    }
}
