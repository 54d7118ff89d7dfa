/*
 * Lets one listener class serve three bottom-bar buttons, each instance fixed to a fragment and an
 * action code at construction.
 */
package com.welsafen.autoupload.widget;

import android.view.View;

// Routes a click to the fragment handler selected by action.
public final class AutouploadBottomBarClickListener implements View.OnClickListener {

    public final AutouploadBottomBarFragment fragment;
    public final int action;

    public AutouploadBottomBarClickListener(AutouploadBottomBarFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // 0 goes to the cloud handler and 1 to the camera handler; any other value, negative ones
        // included, reaches the settings handler.
        switch (action) {
            case 0:
                AutouploadBottomBarFragment.dispatchCloudClick(fragment, view);
                break;
            case 1:
                AutouploadBottomBarFragment.dispatchCameraClick(fragment, view);
                break;
            default:
                AutouploadBottomBarFragment.dispatchSettingsClick(fragment, view);
                break;
        }
    }
}
