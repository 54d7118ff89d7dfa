/*
 * Sets up the shared login views for the first step, where the user types an email or username. It
 * applies the default branding and shows the logo. A hint naming the domain appears only when a
 * domain was passed in. The domain labels, user label and forgot-password button are hidden, and
 * the input is pre-filled from saved state or the fragment arguments.
 */
package com.welsafen.mobile.login.ui.view;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.LoginBundleWrapper;

public final class EmailStepView extends BaseLoginViews {

  /**
   * Email-address text with the auto-complete flag, so the keyboard offers an email layout and
   * suggestions.
   */
  @Override
  public int getInputType() {
    return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE;
  }

  @Override
  public void setupView(final Bundle savedInstanceState, final Fragment containerFragment) {
    setupDefaultBranding(containerFragment);

    final String domain = LoginBundleWrapper.unwrapDomain(savedInstanceState, containerFragment);
    // A null or empty domain hides the hint with INVISIBLE rather than GONE, so it still holds its
    // space in the layout.
    if (TextUtils.isEmpty(domain)) {
      userInputHint.setVisibility(View.INVISIBLE);
    } else {
      userInputHint.setVisibility(View.VISIBLE);
      userInputHint.setText(resources.getString(R.string.log_in_to, domain));
    }

    logo.setVisibility(View.VISIBLE);

    domainTitle.setVisibility(View.GONE);
    domainName.setVisibility(View.GONE);
    loginUserTextView.setVisibility(View.INVISIBLE);

    loginFirstTextEdit.setHint(resources.getString(R.string.email_or_username));
    loginFirstTextEdit.setText(LoginBundleWrapper.unwrapUsername(savedInstanceState, containerFragment));
    loginFirstTextEdit.setVisibility(View.VISIBLE);

    forgotPswdButton.setVisibility(View.GONE);
    // Depends only on the fragment arguments, not on saved state, so it does not change with the
    // saved instance.
    changeAccountButton.setVisibility(LoginBundleWrapper.unwrapCanLoginWithDifferentAccount(containerFragment) ? View.VISIBLE: View.GONE);
    profilePicView.setImageResource(R.drawable.ic_account_circle);
  }
}
