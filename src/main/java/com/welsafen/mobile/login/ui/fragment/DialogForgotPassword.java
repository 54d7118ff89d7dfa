/*
 * Collects a username or email and a domain and requests a password reset through
 * ForgotPasswordProcessViewModel. start builds the two-button dialog configuration, adds the
 * initial username and domain to it and adds the fragment under TAG, which
 * DialogForgotPasswordFinder uses to find it again. Submitting, by the right button or the IME
 * Done action on the domain field, validates the user id, checks the network and normalizes the
 * domain before showing a progress dialog and calling the view model. processSuccess and
 * processError handle the two outcomes. Typed text survives recreation through onSaveInstanceState
 * and onViewCreated, which also reopens the progress dialog while a request is still running.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.databinding.DialogAdditionalContentForgotPasswordBinding;
import app.util2.EmailUtils;
import app.util2.UsernameValidator;
import com.welsafen.analytics.events.LoginEvents;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.ui.InfoIndepententDialog;
import com.welsafen.mobile.login.ui.LoginBundleWrapper;
import com.welsafen.mobile.login.viewmodel.ForgotPasswordProcessViewModel;
import com.welsafen.mobile.login.viewmodel.LoginInjectors;
import com.welsafen.mobile.signin.DomainEditTextForgotPassword;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.mobile.view.TypefaceUtils;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;
import com.google.android.material.textfield.TextInputLayout;

import login.errors.LoginErrorHandlers;
import auth.UrlNormalizer;

public class DialogForgotPassword extends IndependentWelsafenDialog {
    public static final String TAG = "DialogForgotPassword";
    /**
     * Filled by LoginInjectors.inject in onViewCreated; null before that.
     */
    ForgotPasswordProcessViewModel viewModel;
    LoginErrorHandlers loginErrorHandler;
    /**
     * View fields are bound in getAdditionalContent and read by onViewCreated, onSaveInstanceState
     * and processSubmit.
     */
    EditText userIdView;
    TextInputLayout userIdTil;
    DomainEditTextForgotPassword domainView;
    TextInputLayout domainTil;
    /**
     * Non-null only while the progress dialog is showing; cleared on cancel, error, success and
     * view destruction.
     */
    private ProgressDialog progressDialog;

    public static final class DialogForgotPasswordFinder {
        private final FragmentManager fragmentManager;

        public DialogForgotPasswordFinder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public DialogForgotPassword find() {
            // Returns null when no fragment has been added under TAG.
            return (DialogForgotPassword) fragmentManager.findFragmentByTag(DialogForgotPassword.TAG);
        }
    }


    /**
     * Only the Done action submits and consumes the event; any other action returns false so
     * default handling continues.
     */
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            processSubmit();
            return true;
        }

        return false;
    }

    /**
     * The given bundle is modified in place: username and domain are added to it and it becomes
     * the fragment's arguments.
     */
    public static DialogForgotPassword newInstance(Bundle args, String username, String domain) {
        DialogForgotPassword fragment = new DialogForgotPassword();
        LoginBundleWrapper.wrapUsername(args, username);
        LoginBundleWrapper.wrapDomain(args, domain);
        fragment.setArguments(args);
        return fragment;
    }

    private void showProgressDialog() {
        // Back key cancels, touching outside does not; cancelling runs onProgressCancelCallback.
        progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.sending_), true, true, onProgressCancelCallback);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void showSuccessDialog() {
        IndependentWelsafenDialog.Builder builder = new IndependentWelsafenDialog.Builder();
        builder.setTitle(getString(R.string.we_just_sent_you_an_email))
                .setMessage(getString(R.string.password_reset_instructions_have_been_sent_))
                .setId(803)
                .setCancelable(true)
                .setRightBtnTxt(getString(R.string.ok_cap));
        final InfoIndepententDialog fragmentInfoDialog =
                InfoIndepententDialog.getInstance(builder.build());
        // Added to the activity's fragment manager, so it stays up on its own after processSuccess
        // has dismissed this dialog.
        getActivity().getSupportFragmentManager().beginTransaction().add(fragmentInfoDialog, "803").commit();
    }

    public static void start(Resources res, FragmentManager fragmentManager, String username, String domain) {
        WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
        // The bundle built from the button, title and message settings becomes the argument
        // bundle, to which newInstance adds username and domain.
        DialogForgotPassword fragment = newInstance(builder.setRightBtnTxt(res.getString(R.string.submit))
                        .setLeftBtnTxt(res.getString(R.string.cancel))
                        .setCancelable(true)
                        .setId(802)
                        .setTitle(res.getString(R.string.dialog_forgot_password_title))
                        .setMessage(res.getString(R.string.dialog_forgot_password_msg))
                        .build(), username,
                domain);
        fragmentManager.beginTransaction().add(fragment, TAG).commit();
    }

    @Override public View getAdditionalContent(LayoutInflater inflater, ViewGroup container) {
        DialogAdditionalContentForgotPasswordBinding binding = DialogAdditionalContentForgotPasswordBinding.inflate(inflater, container, false);
        userIdView = binding.dialogAdditionalContentForgotPasswordUser;
        userIdTil = binding.dialogAdditionalContentForgotPasswordUserTil;
        domainView = binding.dialogAdditionalContentForgotPasswordDomain;
        domainTil = binding.dialogAdditionalContentForgotPasswordDomainTil;
        return binding.getRoot();
    }

    /**
     * Intentionally empty; dismissing is handled by onLeftClicked.
     */
    @Override
    public void onCancelClicked() {

    }

    @Override
    public void onLeftClicked(final View v) {
        dismiss();
    }

    @Override
    public void onRightClicked(final View v) {
        processSubmit();
    }

    @Override public int getDialogTheme() {
        return R.style.WelsafenDialogTheme;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The progress dialog is tied to the activity window, so it is dismissed together with
        // this dialog's view.
        hideDialogIfPresent();
    }

    public void hideDialogIfPresent() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current text under the same wrapper keys used for the arguments;
        // onViewCreated passes the saved bundle to the matching unwrap calls.
        LoginBundleWrapper.wrapDomain(outState, domainView.getText().toString());
        LoginBundleWrapper.wrapUsername(outState, userIdView.getText().toString());
    }

    /**
     * Cancelling only drops the reference and resets the view model's subscription, so a later
     * submit starts a new request.
     */
    private final DialogInterface.OnCancelListener onProgressCancelCallback = new DialogInterface.OnCancelListener() {
        @Override public void onCancel(final DialogInterface dialog) {
            progressDialog = null;
            viewModel.resetSubscription();
        }
    };


    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to happen before viewModel is read below.
        LoginInjectors.inject(this);
        userIdView.setText(LoginBundleWrapper.unwrapUsername(savedInstanceState, this));
        domainView.setText(LoginBundleWrapper.unwrapDomain(savedInstanceState, this));
        TypefaceUtils.updateTypefaceHint(userIdTil);
        TypefaceUtils.updateTypefaceHint(domainTil);
        domainView.initHintPaint();
        domainView.setOnEditorActionListener(this::handleEditorAction);
        // A request still running after recreation gets its progress dialog shown again.
        if (viewModel.isOngoing()) {
            showProgressDialog();
        }
    }

    public void processError(final Throwable e) {
        hideDialogIfPresent();
        loginErrorHandler.handleIfCan(e);
    }

    public void processSubmit() {
        final String username = this.userIdView.getText().toString();
        // Any value containing @ is validated as an email, anything else as a username; both
        // failures show the same message and return before the network check.
        if (username.contains("@")) {
            if (!EmailUtils.isEmailValid(username)) {
                userIdTil.setError(getActivity().getString(R.string.please_enter_valid_email_or_username));
                userIdView.requestFocus();
                return;
            } else {
                userIdTil.setError(null);
            }
        } else {
            if (!UsernameValidator.isUsernameValid(username)) {
                userIdTil.setError(getActivity().getString(R.string.please_enter_valid_email_or_username));
                userIdView.requestFocus();
                return;
            } else {
                userIdTil.setError(null);
            }
        }

        // Checked after the user id but before the domain, so an invalid user id is reported even
        // when offline.
        if (!NetworkUtils.validateNetworkWithDefaultMessage(getActivity())) {
            return;
        }

        // A null result from normalizeUrl means the domain could not be normalized and is treated
        // as invalid.
        final String domain = UrlNormalizer.normalizeUrl(this.domainView.getText().toString());
        if (domain == null) {
            domainTil.setError(getActivity().getString(R.string.please_enter_valid_domain));
            domainView.requestFocus();
            return;
        } else {
            domainTil.setError(null);
        }
        // Logged only after every check has passed, right before the request starts.
        LoginEvents.createSubmitForgotPassword().log();
        hideKeyboard();
        showProgressDialog();

        viewModel.forgotPassword(domain, username);
    }

    public void processSuccess() {
        dismiss();
        hideDialogIfPresent();
        showSuccessDialog();
    }


    public void hideKeyboard() {
        // Only acts when some view inside this dialog's layout holds focus.
        View focusedView = getView().findFocus();
        if (focusedView != null) {
            InputMethodManager imm = (InputMethodManager) getView()
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

}
