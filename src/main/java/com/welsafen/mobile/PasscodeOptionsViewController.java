/*
 * Shows the passcode-lock settings, and asks for the current passcode before showing them when one
 * is set. On creation the activity builds the options screen at once if there is no passcode, the
 * user is already authenticated, or verification was already launched (both flags come back from
 * saved state). Otherwise it starts the verifying screen for a result and builds the options
 * screen when that returns. The nested preference fragment copies UserSettings into its
 * preferences on each resume. While resumed, it writes user changes back through a
 * shared-preferences listener. The header switch either deletes the passcode or opens the
 * set-passcode screen, and both launches share request code 16.
 */
package com.welsafen.mobile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.core.content.ContextCompat;

import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.openfile.MessageEvent;
import com.welsafen.mobile.passcode.PasscodeViewController;
import com.welsafen.mobile.settings.SwitchCompatPreference;
import com.welsafen.mobile.settings.view.NestedSettingsHeaderSwitch;
import com.welsafen.mobile.t3.o.PasscodeAnalytics;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.mobile.utils.FingerprintUtils;
import com.welsafen.mobile.utils.PasscodeUtils;

import org.greenrobot.eventbus.EventBus;

public class PasscodeOptionsViewController extends AppCompatActivity {

    /**
     * Preference screen that mirrors UserSettings; the change-passcode click casts its activity,
     * so it must be hosted by PasscodeOptionsViewController.
     */
    public static class PasscodePreferenceFragment extends PreferenceFragment {

        private UserSettings userSettings;
        private SharedPreferences sharedPrefs;
        /**
         * These preference keys are read from string resources in onCreate, so the listener and
         * initPrefs rely on onCreate having run first.
         */
        private String settingsCategoryKey;
        private String eraseDataKey;
        private String requireOfflineKey;
        private String requireTimeKey;
        private String unlockWithFingerprint;
        private CharSequence[] allTimeEntries;

        private final static String KEY_PASSCODE_CHANGE = "passcode_change";

        /**
         * Registered only between onResume and onPause, so preference writes made by initPrefs
         * before registration never reach it.
         */
        private SharedPreferences.OnSharedPreferenceChangeListener changeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                    String key) {
                if (requireTimeKey.equals(key)) {
                    ListPreference list = (ListPreference) getPreferenceScreen().findPreference
                            (requireTimeKey);
                    getPreferenceScreen().findPreference(requireTimeKey).setSummary(list.getEntry());
                    // The selected entry value is stored as an integer, so a value of "2" is saved
                    // as duration index 2, which initPrefs later passes back to setValueIndex.
                    int timeIndex = Integer.parseInt(list.getValue());
                    userSettings.setRequirePasscodeAfterDuration(timeIndex);
                    PasscodeAnalytics.timeChange().log();

                } else if (requireOfflineKey.equals(key)) {
                    SwitchCompatPreference checkBoxPref = (SwitchCompatPreference) getPreferenceScreen()
                            .findPreference(requireOfflineKey);
                    // A server-enforced setting cannot be turned off: the switch is forced back on
                    // and nothing is logged or stored. That write may run this listener once more
                    // for the same key, and that pass also returns here.
                    if (userSettings.getServerRequirePasscodeOffline()) {
                        checkBoxPref.setChecked(true);
                        return;
                    }
                    PasscodeAnalytics.requireOfflineChange().log();
                    userSettings.setRequirePasscodeOffline(checkBoxPref.isChecked());
                } else if (eraseDataKey.equals(key)) {
                    SwitchCompatPreference checkBoxPref = (SwitchCompatPreference) getPreferenceScreen()
                            .findPreference(eraseDataKey);
                    if (userSettings.getServerRequirePurgeAfterMaxTries()) {
                        checkBoxPref.setChecked(true);
                        return;
                    }
                    PasscodeAnalytics.eraseDataChange().log();
                    userSettings.setEraseDataAfter10Times(checkBoxPref.isChecked());
                } else if (unlockWithFingerprint.equals(key)) {

                    SwitchCompatPreference checkBoxPref = (SwitchCompatPreference) getPreferenceScreen()
                            .findPreference(unlockWithFingerprint);

                    // Fingerprint unlock is stored as on only when the switch is on, the
                    // permission is granted and at least one fingerprint is enrolled. Every other
                    // path falls through to store false and uncheck the switch, including the
                    // no-enrollment case after the snackbar offers a link to system settings.
                    if (checkBoxPref.isChecked() && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                        if (FingerprintUtils.hasEnrolledFingerprints(getActivity())) {
                            userSettings.setFingerprintEnabled(true);
                            return;
                        } else {
                            SnackbarUtils.showMessageWithAction(getActivity(),
                                    getString(R.string.fingerprints_not_enrolled_msg),
                                    getString(R.string.settings),
                                    button -> FingerprintUtils.startSettings(getActivity())
                            );
                        }
                    }
                    userSettings.setFingerprintEnabled(false);
                    checkBoxPref.setChecked(false);
                }
            }
        };

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The preferences must be inflated before any findPreference call below or in
            // initPrefs.
            addPreferencesFromResource(R.xml.passlock_settings);

            sharedPrefs = getPreferenceManager().getSharedPreferences();
            userSettings = UserSettings.get(getActivity());

            // The change-passcode item delegates to the host activity, which starts the
            // set-passcode screen.
            getPreferenceScreen().findPreference(KEY_PASSCODE_CHANGE)
                    .setOnPreferenceClickListener(preference -> {
                        ((PasscodeOptionsViewController) getActivity()).toChangePasscodeActivity();
                        return true;
                    });

            eraseDataKey = getString(R.string.passcode_erase_data_key);
            requireOfflineKey = getString(R.string.passcode_require_offline_key);
            requireTimeKey = getString(R.string.passcode_require_time_key);
            settingsCategoryKey = getString(R.string.passcode_settings_category);
            unlockWithFingerprint = getString(R.string.passcode_unlock_using_fingerprint);
        }

        @Override
        public void onPause() {
            super.onPause();
            sharedPrefs.unregisterOnSharedPreferenceChangeListener(changeListener);
        }

        @Override
        public void onResume() {
            super.onResume();
            // initPrefs runs before the listener is registered, so its setChecked calls are not
            // logged or stored as user changes.
            initPrefs();

            sharedPrefs.registerOnSharedPreferenceChangeListener(changeListener);

            // All preferences stay disabled while no passcode exists.
            setEnabled(userSettings.hasPasscode());
        }

        /**
         * Used to initialize the states of preferences contained within this view.
         */
        protected void initPrefs() {
            ListPreference requireTheseEvery = (ListPreference) getPreferenceScreen()
                    .findPreference(requireTimeKey);
            SwitchCompatPreference requireOfflinePasscode = (SwitchCompatPreference) getPreferenceScreen()
                    .findPreference(requireOfflineKey);
            SwitchCompatPreference eraseAfterTenIncorrectAttempts = (SwitchCompatPreference) getPreferenceScreen()
                    .findPreference(eraseDataKey);
            SwitchCompatPreference unlockWithFingerprintPref = (SwitchCompatPreference) getPreferenceScreen()
                    .findPreference(unlockWithFingerprint);

            // A device without fingerprint support has the item removed from its category. A
            // device with support but no enrolled fingerprints has the item forced off and stored
            // as off. Otherwise the item shows the stored choice.
            if (! FingerprintUtils.isDeviceSupportingFingerprint(getActivity())) {
                if (unlockWithFingerprintPref != null) {
                    ((PreferenceCategory) getPreferenceManager().findPreference(settingsCategoryKey))
                            .removePreference(unlockWithFingerprintPref);
                }
            } else if (!FingerprintUtils.hasEnrolledFingerprints(getActivity())) {
                unlockWithFingerprintPref.setChecked(false);
                userSettings.setFingerprintEnabled(false);
            } else {
                unlockWithFingerprintPref.setChecked(userSettings.getFingerprintEnabled());
            }

            requireOfflinePasscode.setChecked(userSettings.getRequirePasscodeOffline());
            eraseAfterTenIncorrectAttempts.setChecked(userSettings.getEraseDataAfter10Times());

            // The stored index must be valid for the full entry list, which is kept from the first
            // call, before any trimming.
            if (allTimeEntries == null) {
                allTimeEntries = requireTheseEvery.getEntries();
            }
            // The stored index selects both the value and the summary; for example, index 3
            // selects the fourth value and shows allTimeEntries[3] as the summary.
            int timeIndex = userSettings.getRequirePasscodeTimeIndex();
            requireTheseEvery.setValueIndex(timeIndex);
            requireTheseEvery.setSummary(allTimeEntries[timeIndex]);
            // Entries 0 through limit are kept, so a limit of 2 leaves three choices; only the
            // entries are trimmed, not the entry values.
            int limit = userSettings.getServerRequiredPasscodeTimeIndex();
            // consolidate any timer setting that is longer than the limit
            CharSequence[] unlockTimesEntries = new CharSequence[limit + 1];
            for (int i = 0; i < unlockTimesEntries.length; i++) {
                // copy all of entry values until the limit
                unlockTimesEntries[i] = allTimeEntries[i];
            }

            // update removed settings
            requireTheseEvery.setEntries(unlockTimesEntries);

            // Server-enforced settings are shown as disabled switches; erase-data is also disabled
            // when local storage is not allowed.
            if (userSettings.getServerRequirePasscodeOffline()) {
                requireOfflinePasscode.setEnabled(false);
            }

            if (userSettings.getServerRequirePurgeAfterMaxTries()
                    || !userSettings.getAllowLocalStorage()) {
                eraseAfterTenIncorrectAttempts.setEnabled(false);
            }
        }

        /**
         * Enables or disables every preference on the screen at once; the activity uses this to
         * show or hide the details.
         */
        public void setEnabled(boolean enabled) {
            getPreferenceScreen().setEnabled(enabled);
        }
    }

    private static final String TAG_PREF_FRAG = "PrefFrag";
    /**
     * These keys carry authenticated and started across recreation, so a rotation does not launch
     * verification a second time.
     */
    private static final String EXTRA_AUTH = "auth";
    private static final String EXTRA_ACTIVITY_STARTED = "EXTRA_ACTIVITY_STARTED";
    private boolean authenticated = false;
    private boolean started = false;

    private UserSettings userSettings;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 16 is used by both the verify and the set-passcode launches. RESULT_OK rebuilds
        // the view and marks the user authenticated, 133 rebuilds it without marking, and any
        // other result finishes this activity.
        if (16 == requestCode) {
            if (resultCode == RESULT_OK) {
                initPasscodeView();
                authenticated = true;
            } else if (resultCode == 133) {
                initPasscodeView();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userSettings = UserSettings.get(getBaseContext());

        if (savedInstanceState != null) {
            authenticated = savedInstanceState.getBoolean(EXTRA_AUTH, false);
            started = savedInstanceState.getBoolean(EXTRA_ACTIVITY_STARTED, false);
        }
        // started also covers recreation while the verifying screen is still open, which avoids
        // launching it twice.
        if (! userSettings.hasPasscode() || authenticated || started) {
            authenticated = true;
            initPasscodeView();
        } else {
            startPasscode();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActivityTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityTracker.onResume(this);
        // Re-syncs the header switch with hasPasscode on return, for example after leaving the
        // set-passcode screen without saving.
        if (getSupportActionBar() != null && getSupportActionBar().getCustomView() != null) {
            Switch actionbarSwitch = (Switch) getSupportActionBar().getCustomView().findViewById(R.id
                    .nested_settings_header_switch_switch);
            if (actionbarSwitch != null) {
                actionbarSwitch.setChecked(userSettings.hasPasscode());
            }
        }

        // The sticky event is removed as it is read, so its message is shown only once.
        MessageEvent event = EventBus.getDefault().removeStickyEvent(MessageEvent.class);
        if (null != event) {
            SnackbarUtils.showMessage(this, event.getMessage());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(EXTRA_AUTH, authenticated);
        outState.putBoolean(EXTRA_ACTIVITY_STARTED, started);
    }

    protected void hidePasscodeDetails() {
        PasscodePreferenceFragment f = (PasscodePreferenceFragment) getFragmentManager()
                .findFragmentByTag(TAG_PREF_FRAG);
        if (f != null) {
            f.setEnabled(false);
        }
    }

    private void initPasscodeView() {
        setContentView(R.layout.passcode_options_view);
        // commit() is applied later, so the fragment lookups in show/hidePasscodeDetails may find
        // nothing yet; the fragment's own onResume then sets its enabled state from hasPasscode.
        getFragmentManager().beginTransaction()
                .replace(R.id.PASSCODE_PREFS_CONTAINER, new PasscodePreferenceFragment(),
                        TAG_PREF_FRAG).commit();
        initActionBar();
        if (userSettings.hasPasscode()) {
            showPasscodeDetails();
        } else {
            hidePasscodeDetails();
        }
    }

    private void initActionBar() {
        // When the server requires a passcode, the switch is shown on and locked with no listener;
        // otherwise it reflects hasPasscode and can be toggled.
        boolean enabled = userSettings.hasPasscode()
                || userSettings.getServerRequiresPasscode();
        boolean editable = !userSettings.getServerRequiresPasscode();
        CompoundButton.OnCheckedChangeListener changeListener = editable ? (compoundButton, b) -> {
            PasscodeAnalytics.statusChangeStart().log();
            // Turning off deletes the passcode, disables the details and re-runs initPrefs so the
            // switches show the settings after deletion. Turning on enables the details and opens
            // the set-passcode screen.
            if (!b) {
                PasscodeUtils.deletePasscode(PasscodeOptionsViewController.this);
                hidePasscodeDetails();
                ((PasscodePreferenceFragment) getFragmentManager().findFragmentByTag(TAG_PREF_FRAG))
                        .initPrefs();
            } else {
                showPasscodeDetails();
                toChangePasscodeActivity();
            }
        } : null;
        NestedSettingsHeaderSwitch headerSwitch = NestedSettingsHeaderSwitch
                .inflateAndPopulate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                        R.string.label_passcode_lock,
                        view -> onBackPressed(),
                        editable,
                        enabled,
                        changeListener);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        NestedSettingsHeaderSwitch.confugreActionBar(getSupportActionBar(), headerSwitch);
    }

    private void startPasscode() {
        startActivityForResult(buildPasscodeStartIntent(), 16);
        // Recorded so saved state remembers that verification is already in progress.
        started = true;
    }

    private Intent buildPasscodeStartIntent() {
        // The passcode type travels as its enum ordinal, so the receiving screen must read it as
        // an int.
        return new Intent(this, PasscodeViewController.class)
                .putExtra("passcodeType",
                        PasscodeViewController.PasscodeType.VERIFYING_OPTIONAL.ordinal());
    }

    protected void showPasscodeDetails() {
        PasscodePreferenceFragment f = (PasscodePreferenceFragment) getFragmentManager()
                .findFragmentByTag(TAG_PREF_FRAG);
        if (f != null) {
            f.setEnabled(true);
        }
    }

    /**
     * Starts the activity for setting a potentially new passcode.
     */
    public void toChangePasscodeActivity() {
        PasscodeAnalytics.changeStart().log();
        Intent intent = new Intent(this, PasscodeViewController.class);
        intent.putExtra("passcodeType",
                PasscodeViewController.PasscodeType.SETTING_OPTIONAL.ordinal());
        startActivityForResult(intent, 16);
    }
}
