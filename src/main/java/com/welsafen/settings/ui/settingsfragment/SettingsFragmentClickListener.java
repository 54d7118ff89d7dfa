/*
 * Dispatches a click on a settings screen entry to one of thirteen static SettingsFragment
 * handlers, chosen by the action code fixed at construction. Every handler receives the fragment
 * and the clicked view.
 */
package com.welsafen.settings.ui.settingsfragment;

import android.view.View;

public final class SettingsFragmentClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click.
    public final int action;
    public final SettingsFragment fragment;

    public SettingsFragmentClickListener(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Codes 0 to 11 each map to one handler. Code 12, and any value outside 0 to 11 such as
        // -1, falls through to the cache handler.
        switch (action) {
            case 0 -> SettingsFragment.onAccountClick(fragment, v);
            case 1 -> SettingsFragment.onSyncClick(fragment, v);
            case 2 -> SettingsFragment.onNotificationsClick(fragment, v);
            case 3 -> SettingsFragment.onPrivacyClick(fragment, v);
            case 4 -> SettingsFragment.onDownloadsClick(fragment, v);
            case 5 -> SettingsFragment.onThemeClick(fragment, v);
            case 6 -> SettingsFragment.onLanguageClick(fragment, v);
            case 7 -> SettingsFragment.onFeedbackClick(fragment, v);
            case 8 -> SettingsFragment.onSupportClick(fragment, v);
            case 9 -> SettingsFragment.onHelpClick(fragment, v);
            case 10 -> SettingsFragment.onAboutClick(fragment, v);
            case 11 -> SettingsFragment.onLogoutClick(fragment, v);
            default -> SettingsFragment.onCacheClick(fragment, v);
        }
    }
}
