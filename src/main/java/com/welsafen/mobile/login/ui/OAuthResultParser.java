/*
 * Turns the activity's incoming intent data URI into a LoginResult for an OAuth redirect. A URI
 * with path /oauth/success gives a success when it carries a username plus an authentication code
 * or a token. Its domain is rebuilt as https plus the URI host. The path /oauth/error with a
 * non-empty error parameter gives a failure carrying that text. Every other intent returns null,
 * so callers can read null as no OAuth result.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.api.model.AuthCode;

import auth2.LoginResult;

import java.net.MalformedURLException;
import java.net.URL;

public final class OAuthResultParser {
  private final Activity activity;
  private final Resources resources;

  public OAuthResultParser(Activity activity, Resources resources) {
    this.activity = activity;
    this.resources = resources;
  }

  @Nullable
  private String parseAccessToken(Uri data) {
    // The code parameter takes precedence over access_token, so for code=a and access_token=b the
    // result is a.
    String code = data.getQueryParameter("code");
    if (code != null) {
      return code;
    }

    String access_token = data.getQueryParameter("access_token");
    if (access_token != null) {
      return access_token;
    }

    return null;
  }

  @Nullable
  private String parseAuthenticationCode(Uri data) {
    String authentication_code = data.getQueryParameter("authentication_code");
    if (authentication_code != null) {
      return authentication_code;
    }

    return null;
  }

  @Nullable
  private String parseUsername(Uri data) {
    String username = data.getQueryParameter("username");
    if (username != null) {
      return username.split("@")[0]; // Hack: SSO return email, not username and this is companies domain
    }

    String user = data.getQueryParameter("user");
    if (user != null) {
      return user.split("@")[0]; // Hack: SSO return email, not username and this is companies domain
    }

    return null;
  }

  @Nullable
  public LoginResult parseResult() {
    Intent intent = activity.getIntent();
    if (intent == null || intent.getData() == null) {
      return null;
    }

    Uri data = intent.getData();
    String path = data.getPath();
    if ("/oauth/success".equals(path)) {
      String authenticationCode = parseAuthenticationCode(data);
      String accessToken = parseAccessToken(data);
      String username = parseUsername(data);
      String domain = "https://" + data.getHost();

      if ((!TextUtils.isEmpty(authenticationCode) || !TextUtils.isEmpty(accessToken)) && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(domain)) {
        try {
          URL domainUrl = new URL(domain);
          // An authentication code beats an access token, so it becomes an AuthCode rather than an
          // AccessToken.
          if (!TextUtils.isEmpty(authenticationCode)) {
            return LoginResult.success(new AuthCode(authenticationCode), username, domainUrl);
          }
          if (!TextUtils.isEmpty(accessToken)) {
            return LoginResult.success(new AccessToken(accessToken), username, domainUrl);
          }
          return LoginResult.success(new AuthCode(authenticationCode), username, new URL(domain));
        } catch (MalformedURLException ignore) {
          return LoginResult.failure(resources.getString(R.string.try_later_msg));
        }
      } else {
        return null;
      }
    } else if ("/oauth/error".equals(path)) {
      String error = data.getQueryParameter("error");
      if (!TextUtils.isEmpty(error)) {
        return LoginResult.failure(error);
      }
    }

    return null;
  }
}
