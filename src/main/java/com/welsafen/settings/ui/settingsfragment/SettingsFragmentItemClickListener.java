/*
 * Dispatches a click on a setting row to one of nine static SettingsFragment handlers. Each
 * handler receives the fragment, the row view stored here, and the clicked view. The action code,
 * set once at construction, selects the handler.
 */
package com.welsafen.settings.ui.settingsfragment;

import android.view.View;

import com.welsafen.settings.ui.settingview.SettingItemView;

public final class SettingsFragmentItemClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click.
    public final int action;
    public final SettingItemView settingItem;
    public final SettingsFragment fragment;

    /**
     * Without an explicit action the listener always uses code 0, so clicks go to the toggle
     * handler.
     */
    public SettingsFragmentItemClickListener(SettingsFragment fragment,
                                             SettingItemView settingItem) {
        action = 0;
        this.settingItem = settingItem;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Codes 0 to 7 map one to one to handlers. 8, or any value outside 0 to 7, reaches the
        // save handler.
        switch (action) {
            case 0 -> SettingsFragment.onToggleClick(fragment, settingItem, v);
            case 1 -> SettingsFragment.onShareClick(fragment, settingItem, v);
            case 2 -> SettingsFragment.onRemoveClick(fragment, settingItem, v);
            case 3 -> SettingsFragment.onUpdateClick(fragment, settingItem, v);
            case 4 -> SettingsFragment.onSelectClick(fragment, settingItem, v);
            case 5 -> SettingsFragment.onEditClick(fragment, settingItem, v);
            case 6 -> SettingsFragment.onRefreshClick(fragment, settingItem, v);
            case 7 -> SettingsFragment.onResetClick(fragment, settingItem, v);
            default -> SettingsFragment.onSaveClick(fragment, settingItem, v);
        }
    }

    /**
     * Accepts any integer. For example, passing 3 sends clicks to the update handler.
     */
    public SettingsFragmentItemClickListener(SettingsFragment fragment,
                                             SettingItemView settingItem,
                                             int action) {
        this.action = action;
        this.fragment = fragment;
        this.settingItem = settingItem;
    }
}
