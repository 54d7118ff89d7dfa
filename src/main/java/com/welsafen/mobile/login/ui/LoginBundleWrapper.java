/*
 * Reads and writes login screen values under fixed keys in Bundles and Intents, so code that
 * builds a fragment's arguments or an intent agrees with code that reads them. The values are a
 * username, a domain, a DomainInfo and three boolean flags. Every wrap method has a matching
 * unwrap method. Username and domain are read from saved instance state first and from fragment
 * arguments second. DomainInfo travels as a Parceler-wrapped Parcelable, and the flags come only
 * from fragment arguments.
 */
package com.welsafen.mobile.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welsafen.mobile.api.model.DomainInfo;

import org.parceler.Parcels;

public final class LoginBundleWrapper {
  private static final String USERNAME_KEY = "LoginBundleWrapper.username_key";
  private static final String DOMAIN_KEY = "LoginBundleWrapper.domain_key";
  private static final String DOMAIN_INFO = "LoginBundleWrapper.domain_info_key";
  private static final String CAN_LOGIN_WITH_DIFFERENT_ACCOUNT = "LoginBundleWrapper.can_login_with_different_account";
  private static final String DIFFERENT_ACCOUNT_INTENDED = "LoginBundleWrapper.different_account_intended";
  private static final String SHOULD_ANIMATE = "LoginBundleWrapper.should_animate";

  /**
   * Holds only static helpers, so it is never instantiated.
   */
  private LoginBundleWrapper() {
  }

  @Nullable
  private static String unwrap(Bundle newInstanceState, Fragment fragment, String key) {
    // Saved state wins only when it holds a non-null string for the key. Otherwise the fragment
    // arguments are read, and they must be non-null or this throws NullPointerException. Example:
    // if the state lacks the username and the arguments hold alice, the result is alice.
    if (newInstanceState != null && newInstanceState.getString(key) != null) {
      return newInstanceState.getString(key);
    } else {
      return fragment.getArguments().getString(key);
    }
  }

  /**
   * A missing key yields false, the Bundle default for getBoolean, and this holds for every
   * boolean flag read here.
   */
  public static boolean unwrapCanLoginWithDifferentAccount(Fragment loginInputFragment) {
    return loginInputFragment.getArguments().getBoolean(CAN_LOGIN_WITH_DIFFERENT_ACCOUNT);
  }

  public static boolean unwrapDifferentAccountIntended(Fragment loginInputFragment) {
    return loginInputFragment.getArguments().getBoolean(DIFFERENT_ACCOUNT_INTENDED);
  }

  @Nullable
  public static String unwrapDomain(Bundle newInstanceState, Fragment loginInputFragment) {
    return unwrap(newInstanceState, loginInputFragment, DOMAIN_KEY);
  }

  @Nullable
  public static DomainInfo unwrapDomainInfo(Fragment fragment) {
    // Reverses wrapDomainInfo by turning the stored Parcelable back into a DomainInfo through
    // Parceler.
    Parcelable returnedParcelable = fragment.getArguments().getParcelable(DOMAIN_INFO);
    return Parcels.unwrap(returnedParcelable);
  }

  public static boolean unwrapShouldAnimate(Fragment fragment) {
    return fragment.getArguments().getBoolean(SHOULD_ANIMATE);
  }

  @Nullable
  public static String unwrapUsername(Bundle newInstanceState, Fragment loginInputFragment) {
    return unwrap(newInstanceState, loginInputFragment, USERNAME_KEY);
  }

  public static void wrapCanLoginWithDifferentAccount(Bundle arguments, boolean canLoginWithDifferentAccount) {
    arguments.putBoolean(CAN_LOGIN_WITH_DIFFERENT_ACCOUNT, canLoginWithDifferentAccount);
  }

  public static void wrapDifferentAccountIntended(Bundle arguments, boolean differentAccountIntended) {
    arguments.putBoolean(DIFFERENT_ACCOUNT_INTENDED, differentAccountIntended);
  }

  public static void wrapDomain(Bundle arguments, String domain) {
    arguments.putString(DOMAIN_KEY, domain);
  }

  public static void wrapDomainInfo(Bundle arguments, DomainInfo domainInfo) {
    // DomainInfo is wrapped through Parceler so it can be stored as a Parcelable in the Bundle.
    Parcelable wrappedParcelable = Parcels.wrap(domainInfo);
    arguments.putParcelable(DOMAIN_INFO, wrappedParcelable);
  }

  public static void wrapShouldAnimate(Bundle arguments, boolean shouldAnimate) {
    arguments.putBoolean(SHOULD_ANIMATE, shouldAnimate);
  }

  public static void wrapUsername(Bundle arguments, String username) {
    arguments.putString(USERNAME_KEY, username);
  }

  /**
   * The Intent variants use the same keys as the Bundle variants, but they read only the intent
   * extras and never consult saved state.
   */
  @Nullable
  public static String unwrapDomain(Intent intent) {
    return intent.getStringExtra(DOMAIN_KEY);
  }

  @Nullable
  public static String unwrapUsername(Intent intent) {
    return intent.getStringExtra(USERNAME_KEY);
  }

  public static void wrapDomain(Intent arguments, String domain) {
    arguments.putExtra(DOMAIN_KEY, domain);
  }

  public static void wrapUsername(Intent arguments, String username) {
    arguments.putExtra(USERNAME_KEY, username);
  }
}
