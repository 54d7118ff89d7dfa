/*
 * Login screen variant that asks for a domain. It applies default branding, shows the logo and the
 * username carried in the fragment arguments, prefills the input with a domain from the same
 * arguments, and shows change-account instead of forgot-password.
 */
package com.welsafen.mobile.login.ui.view;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.LoginBundleWrapper;

public final class DomainLoginViews extends BaseLoginViews {

    @Override
    public int getInputType() {
        // Plain text with suggestions turned off, so the keyboard offers no word completions for
        // the domain.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    @Override
    public void setupView(
        final Bundle arguments,
        final Fragment fragment
    ) {
        setupDefaultBranding(fragment);
        logo.setVisibility(View.VISIBLE);
        domainTitle.setVisibility(View.GONE);
        domainName.setVisibility(View.GONE);
        loginUserTextView.setVisibility(View.VISIBLE);
        loginUserTextView.setText(LoginBundleWrapper.unwrapUsername(arguments, fragment));
        userInputHint.setVisibility(View.VISIBLE);
        loginFirstTextEdit.setVisibility(View.VISIBLE);
        // The prefilled text is in place before didSetup runs, so a non-empty domain starts with
        // continue enabled unless a login is ongoing.
        loginFirstTextEdit.setText(LoginBundleWrapper.unwrapDomain(arguments, fragment));
        forgotPswdButton.setVisibility(View.GONE);
        changeAccountButton.setVisibility(View.VISIBLE);
        profilePicView.setImageResource(R.drawable.ic_account_circle_color);
        loginFirstTextEdit.setHint(resources.getString(R.string.domain_hint));
        loginFirstTextEdit.setHintEnabled(true);
    }
}
