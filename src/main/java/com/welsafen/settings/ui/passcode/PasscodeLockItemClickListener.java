/*
 * Passes a click to one of three static passcode-fragment handlers. Each handler receives the
 * fragment, the setting row this listener was built for, and the clicked view.
 */
package com.welsafen.settings.ui.passcode;

import android.view.View;

import com.welsafen.settings.ui.settingview.SettingItemView;

public final class PasscodeLockItemClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click.
    public final int action;
    public final PasscodeLockFragment fragment;
    public final SettingItemView settingItem;

    public PasscodeLockItemClickListener(PasscodeLockFragment fragment,
                                         SettingItemView settingItem, int action) {
        this.action = action;
        this.fragment = fragment;
        this.settingItem = settingItem;
    }

    @Override
    public void onClick(View v) {
        // Action 0 handles the passcode lock and 1 handles offline access. Every other value goes
        // to the erase-data handler.
        switch (action) {
            case 0 ->
                    PasscodeLockFragment.onPasscodeLockClick(fragment, settingItem, v);
            case 1 ->
                    PasscodeLockFragment.onRequireOfflineClick(fragment, settingItem, v);
            default ->
                    PasscodeLockFragment.onEraseDataClick(fragment, settingItem, v);
        }
    }

    /**
     * The two-argument form always uses action 0, the passcode-lock handler.
     */
    public PasscodeLockItemClickListener(SettingItemView settingItem,
                                         PasscodeLockFragment fragment) {
        action = 0;
        this.settingItem = settingItem;
        this.fragment = fragment;
    }
}
