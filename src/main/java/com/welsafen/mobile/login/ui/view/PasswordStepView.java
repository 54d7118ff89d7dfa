/*
 * Sets up the shared login views for the password step. It shows the chosen server's label and
 * host and the entered username, hides the logo, and turns the input into a password field. It
 * then looks for locally stored user data that matches the entered user and the server's domain,
 * and a match replaces the default avatar and branding. An email input is first resolved to a
 * stored username, and a custom-domain server is matched by its full host instead of its extracted
 * subname.
 */
package com.welsafen.mobile.login.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.DomainInfo;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.LoginBundleWrapper;
import com.welsafen.mobile.profilepic.AvatarLoader;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.prefs.DevicePrefs;
import com.welsafen.user.User2;
import com.welsafen.user.UserData;

import app.util2.EmailUtils;

import java.util.Arrays;
import java.util.Objects;

public final class PasswordStepView extends BaseLoginViews {

  /**
   * Matches when the stored name or the stored email equals the input and the stored domain equals
   * the given domain. Objects.equals treats two nulls as equal, so a null input matches an entry
   * whose name is also null.
   */
  private boolean filterUserData(final UserData userData, final String usernameOrEmail, final String domainOrCompanyName) {
    final boolean userMatch = Objects.equals(userData.getName(), usernameOrEmail) ||
        Objects.equals(userData.getEmail(), usernameOrEmail);
    final boolean domainMatch = Objects.equals(userData.getDomain(), domainOrCompanyName);
    return userMatch && domainMatch;
  }

  @Override
  public int getInputType() {
    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
  }

  /**
   * Returns the first stored entry that filterUserData accepts, or null when none match. When
   * several entries match, the order of the stored array decides which one wins.
   */
  private UserData getUserData(final String userName, final String domainOrCompanyName) {
    final UserData[] usersData = ServiceLocator.getLegacyDevicePrefsManager().get(DevicePrefs.UsersData.INSTANCE);
    return Arrays.stream(usersData).filter(ud -> filterUserData(ud, userName, domainOrCompanyName)).findFirst().orElse(null);
  }

  /**
   * Loads the avatar into profilePicView with the app's shared Picasso instance, passing the
   * colored account-circle drawable and the domain key along with the URL part.
   */
  private void setupProfilePic(String urlPart, String domainOrCompanyName) {
    final Context context = getView().getContext();
    AvatarLoader.loadAvatar(context, urlPart, profilePicView, R.drawable.ic_account_circle_color, WelsafenAppObj.get(context).picasso(), domainOrCompanyName);
  }

  @Override
  public void setupView(final Bundle savedInstanceState, final Fragment containerFragment) {
    // domainInfo is dereferenced below with no null check, so the fragment arguments must carry
    // it.
    final DomainInfo domainInfo = LoginBundleWrapper.unwrapDomainInfo(containerFragment);

    logo.setVisibility(View.GONE);

    domainTitle.setVisibility(View.VISIBLE);
    domainName.setVisibility(View.VISIBLE);
    loginUserTextView.setVisibility(View.VISIBLE);
    userInputHint.setVisibility(View.INVISIBLE);

    loginFirstTextEdit.setHint(R.string.password);

    forgotPswdButton.setVisibility(View.VISIBLE);
    changeAccountButton.setVisibility(View.VISIBLE);

    String usernameOrEmail = LoginBundleWrapper.unwrapUsername(savedInstanceState, containerFragment);

    String fileServerUrl = domainInfo.getHost();
    // This subname is the default domain key for stored user data; setupStoredData may use the
    // full host instead for custom domains.
    String domainOrCompanyName = AppUtils.extractDomainSubname(fileServerUrl);

    // Runs before the labels are filled and only changes the avatar and branding, so the labels
    // below still show the raw input and host.
    setupStoredData(usernameOrEmail, domainOrCompanyName, fileServerUrl);

    domainTitle.setText(domainInfo.getFileServerLabel());
    loginUserTextView.setText(usernameOrEmail);
    domainName.setText(fileServerUrl);

    continueButtonLabel.setText(R.string.log_in_button);
  }

  /**
   * The parameters are reassigned locally. The lookup may use a resolved username and the full
   * host, while setupView keeps the original values for display.
   */
  private void setupStoredData(String usernameOrEmail, String domainOrCompanyName, String fileServerUrl) {
    // An email is replaced by the stored user's name when the user manager knows that email for
    // this domain. A missing user or an empty name keeps the email as the key.
    if (EmailUtils.checkIfEmail(usernameOrEmail)) {
      final User2 byEmail = ServiceLocator.getLegacyUserManager().getBy(usernameOrEmail, domainOrCompanyName);
      if (byEmail != null && !TextUtils.isEmpty(byEmail.getName())) {
        usernameOrEmail = byEmail.getName();
      }
    }
    // Custom-domain servers are keyed by the full host, so the subname is replaced before both the
    // lookup and the avatar load.
    if (AppUtils.isCustomDomain(fileServerUrl)) {
      domainOrCompanyName = fileServerUrl;
    }

    final UserData userData = getUserData(usernameOrEmail, domainOrCompanyName);
    // When no entry matches, the avatar and branding stay as they were set before.
    if (userData != null) {
      setupProfilePic(userData.getAvatarUrl(), domainOrCompanyName);
      setupBranding(getView().getContext(), userData.getBranding());
    }
  }

  /**
   * Static bridge to the private matcher, so code outside this class can apply the same rule to a
   * single entry.
   */
  public static boolean matchUserData(PasswordStepView passwordStepView, String usernameOrEmail, String domainOrCompanyName, UserData ud) {
    return passwordStepView.filterUserDataEntry(ud, usernameOrEmail, domainOrCompanyName);
  }

  private boolean filterUserDataEntry(UserData ud, String usernameOrEmail, String domainOrCompanyName) {
    return filterUserData(ud, usernameOrEmail, domainOrCompanyName);
  }
}
