/*
 * Returns the login domain: the universal-preview base URL when the intent carries one, else the
 * deep link's domain, else null.
 */
package com.welsafen.mobile.login.ui;

import androidx.annotation.Nullable;

import auth2.LoginParams;

public final class DomainResolver {
  /**
   * Set by injection, and must be non-null before getDomain runs.
   */
  DeepLinkResolver deeplinkProvider;
  UniversalPreviewIntentParser universalPreviewIntentParser;

  @Nullable
  public String getDomain() {
    String baseUrl = universalPreviewIntentParser.getBaseUrl();
    if (baseUrl == null) {
      LoginParams deeplink = deeplinkProvider.getDeeplink();
      if (deeplink == null) {
        return null;
      } else {
        return deeplink.domain;
      }
    } else {
      return baseUrl;
    }
  }
}
