/*
 * Lets the user turn push notifications on or off and choose which supported types are sent. The
 * header switch and the fragment checkboxes both write into the injected NotificationSettings, and
 * each change ends by telling the OneSignalConfigurator that a setting changed. PushSettingsHelper
 * keeps the two controls consistent. If every supported type is off, the master switch turns them
 * all back on, and unchecking the last type turns push off. The activity and the fragment each
 * take their dependencies from the application component in onCreate.
 */
package com.welsafen.mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator;
import com.welsafen.mobile.notifications.m.NotificationSettings;
import com.welsafen.mobile.settings.view.NestedSettingsHeaderSwitch;
import com.welsafen.mobile.t3.o.PushAnalytics;
import com.welsafen.mobile.u3.p.PushTypes;

import javax.inject.Inject;

public class PushNotificationsSettingsActivity extends AppCompatActivity {

	private static final String PREF_FRAG = "PrefFrag";
	private static final String VIA_CHECK_ALL = "checkAll";
	private static final String VIA_CHECKBOX = "checkbox";

	@Inject
	NotificationSettings settings;
	@Inject
	com.welsafen.mobile.integration.onesignal.OneSignalConfigurator oneSignalConfigurator;

	/**
	 * Finds the fragment by the tag it was added with in onCreate.
	 */
	protected PushNotificationsSettingsActivity.NotificationSettingsFragment getNestedSettignsFrag() {
		return (NotificationSettingsFragment) getFragmentManager().findFragmentByTag(PREF_FRAG);
	}

	private NestedSettingsHeaderSwitch headerSwitch;

	/**
	 * Master switch handler: stores the new state, enables or disables the checkboxes, applies the
	 * all-off rule and then notifies the push configurator.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			settings.setPushEnabled(isChecked);
			getNestedSettignsFrag().setEnabled(isChecked);
			PushAnalytics.pushNotificationsChange("switch", isChecked).log();
			PushSettingsHelper.onSwitchChange(settings, getNestedSettignsFrag());
			oneSignalConfigurator.onSettingChanged();
		}
	};

	static class PushSettingsHelper {

		/**
		 * When every supported type is off, all of them are turned on, with analytics logged for
		 * the two comment types, and the checkboxes are refreshed from the settings.
		 */
		static void onSwitchChange(com.welsafen.mobile.notifications.m.NotificationSettings pushNotificationSettings,
								   NotificationSettingsFragment fragment) {

			if (areAllDisabled(pushNotificationSettings)) {
				UserNotification.Type[] types = PushTypes.SUPPORTED_PUSH_TYPES;
				for (UserNotification.Type type : types) {
					if (type == UserNotification.Type.COMMENT_ADDED) {
						PushAnalytics.pushNotificationsCommentsChange(VIA_CHECK_ALL, true).log();
					} else if (type == UserNotification.Type.COMMENT_MENTIONED) {
						PushAnalytics.pushNotificationsMentionsChange(VIA_CHECK_ALL, true).log();
					}
					pushNotificationSettings.setEnabled(type, true);
				}
			}

			fragment.update();
		}

		static void onCheckboxChange(com.welsafen.mobile.notifications.m.NotificationSettings pushNotificationSettings,
									 PushNotificationsSettingsActivity activity) {

			// When the change left no type enabled, push is switched off as a whole, and the
			// activity then re-syncs its header switch and the checkbox screen.
			if (areAllDisabled(pushNotificationSettings)) {
				PushAnalytics.pushNotificationsChange("uncheckLastCheckbox", false).log();
				pushNotificationSettings.setPushEnabled(false);
			}

			activity.update();
		}

		/**
		 * Returns true as soon as no supported type is enabled, including when the supported list
		 * is empty.
		 */
		private static boolean areAllDisabled(NotificationSettings pushNotificationSettings) {
			UserNotification.Type[] types = PushTypes.SUPPORTED_PUSH_TYPES;
			for (UserNotification.Type type : types) {
				if (pushNotificationSettings.isEnabled(type)) {
					return false;
				}
			}

			return true;
		}
	}

	private void update() {
		// The listener is detached while the switch is set, so syncing it from settings does not
		// count as a user change and store or log again.
		headerSwitch.getSwitchView().setOnCheckedChangeListener(null);
		headerSwitch.getSwitchView().setChecked(settings.isPushEnabled());
		getNestedSettignsFrag().setEnabled(settings.isPushEnabled());
		headerSwitch.getSwitchView().setOnCheckedChangeListener(onCheckedChangeListener);
	}


	public void initActionBar() {
		headerSwitch = NestedSettingsHeaderSwitch
				.inflateAndPopulate((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),
						R.string.label_push_notifications,
						view -> onBackPressed(),
						true,
						settings.isPushEnabled(),
						onCheckedChangeListener);

		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

		NestedSettingsHeaderSwitch.confugreActionBar(getSupportActionBar(), headerSwitch);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		((WelsafenAppObj) getApplication()).getApplicationComponent().inject(this);

		setContentView(R.layout.push_notifications_options_view);
		getFragmentManager().beginTransaction()
				.replace(R.id.INNRER_PREFS_CONTAINER, new NotificationSettingsFragment(), PREF_FRAG)
				.commit();

		initActionBar();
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
	}


	public static class NotificationSettingsFragment extends PreferenceFragment {

		private final static String COMMENT_MENTIONED = "COMMENT_MENTIONED";
		private final static String COMMENT_ADDED = "COMMENT_ADDED";


		private SharedPreferences innerSharedPrefs;

		@Inject
		NotificationSettings settings;

		@Inject
		OneSignalConfigurator oneSignalConfigurator;

		private SharedPreferences.OnSharedPreferenceChangeListener onPrefChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
												  String key) {

				// The checkbox's new state is read from the preference the key names.
				boolean isChecked = findCheckboxPref(key).isChecked();

				// Only the two comment keys map to a notification type and log analytics.
				UserNotification.Type changedType = null;
				if (COMMENT_MENTIONED.equals(key)) {
					PushAnalytics.pushNotificationsMentionsChange(VIA_CHECKBOX, isChecked).log();
					changedType = UserNotification.Type.COMMENT_MENTIONED;
				} else if (COMMENT_ADDED.equals(key)) {
					PushAnalytics.pushNotificationsCommentsChange(VIA_CHECKBOX, isChecked).log();
					changedType = UserNotification.Type.COMMENT_ADDED;
				}
				settings.setEnabled(changedType, isChecked);

				// The cast requires this fragment to be hosted by
				// PushNotificationsSettingsActivity.
				PushSettingsHelper.onCheckboxChange(settings, (PushNotificationsSettingsActivity)getActivity());
				oneSignalConfigurator.onSettingChanged();
			}
		};

		private CheckBoxPreference findCheckboxPref(String key) {
			return  (CheckBoxPreference) getPreferenceScreen().findPreference(key);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			((WelsafenAppObj) getActivity().getApplication()).getApplicationComponent().inject(this);

			addPreferencesFromResource(R.xml.push_settings);

			innerSharedPrefs = getPreferenceManager().getSharedPreferences();
		}

		@Override
		public void onPause() {
			super.onPause();
			innerSharedPrefs.unregisterOnSharedPreferenceChangeListener(onPrefChangeListener);
		}

		@Override
		public void onResume() {
			super.onResume();

			// update also registers the change listener, which is how it is registered again on
			// every resume.
			update();

			if (settings.isPushEnabled()) {
				setEnabled(true);
			} else {
				setEnabled(false);
			}
		}

		public void setEnabled(boolean enabled) {
			getPreferenceScreen().setEnabled(enabled);
		}

		protected void update() {
			CheckBoxPreference mentioned = findCheckboxPref(COMMENT_MENTIONED);
			CheckBoxPreference comments = findCheckboxPref(COMMENT_ADDED);

			// Unregistered while the checkboxes are set from the settings, so these writes do not
			// reach the listener; it is registered again afterwards.
			innerSharedPrefs.unregisterOnSharedPreferenceChangeListener(onPrefChangeListener);

			mentioned.setChecked(settings.isEnabled(UserNotification.Type.COMMENT_MENTIONED));
			comments.setChecked(settings.isEnabled(UserNotification.Type.COMMENT_ADDED));

			innerSharedPrefs.registerOnSharedPreferenceChangeListener(onPrefChangeListener);
		}

	}

}
