/*
 * Opens the privacy policy web page through an ACTION_VIEW intent, but only when NetworkUtils
 * reports the network check as passed. Otherwise nothing is logged or started, and the analytics
 * event is logged just before the activity starts.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welsafen.analytics.events.PrivacyPolicyEvents;

import com.welsafen.mobile.utils.NetworkUtils;

public final class PrivacyPolicyOpener {
  private static final String PRIVACY_POLICY_URL = "https://www.docshare.example/privacy-policy";

  public void showPrivacyPolicy(Activity activity) {
    if (NetworkUtils.validateNetworkWithDefaultMessage(activity)) {
      PrivacyPolicyEvents.show().log();
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(PRIVACY_POLICY_URL));
      activity.startActivity(intent);
    }
  }
}
