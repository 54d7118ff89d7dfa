/*
 * Reads universal-preview details from the injected Activity's intent. isFromUniversalPreview
 * accepts either the dedicated action or the presence of the base-URL extra. getBaseUrl returns
 * that extra, or null when it is missing.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;

import androidx.annotation.Nullable;

public final class UniversalPreviewIntentParser {
  Activity hasIntent;

  public boolean isFromUniversalPreview() {
    return "com.welsafen.mobile.universalpreview.fetching.UniversalPreviewFetchingViewController.ACTION_LOGIN".equals(hasIntent.getIntent().getAction())
        || hasIntent.getIntent().hasExtra("LoginActivity.EXTRA_UNIVERSAL_PREVIEW_BASE_URL");
  }

  @Nullable
  public String getBaseUrl() {
    return hasIntent.getIntent().getStringExtra("LoginActivity.EXTRA_UNIVERSAL_PREVIEW_BASE_URL");
  }
}
