/*
 * Runs NetworkUtils network checks against an injected Activity. The field is set by
 * NetworkValidatorMembersInjector and stays null until injection happens.
 */
package com.welsafen.mobile.common.utils;

import android.app.Activity;
import android.view.View;

import com.welsafen.mobile.utils.NetworkUtils;

public final class NetworkValidator {
    Activity activity;

    public boolean validateNetwork() {
        return NetworkUtils.validateNetworkWithDefaultMessage(activity);
    }

    public boolean validateNetwork(View rootView) {
        return NetworkUtils.validateNetworkWithDefaultMessage(activity, rootView);
    }
}
