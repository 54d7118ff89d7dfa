/*
 * Builds the view for each fetching state inside a single container. populate empties the
 * container, then does one of three things: inflates the progress layout, builds a password form
 * through PasswordViewBinding, or hands off to an ErrorViewBinding screen with the presenter as
 * the retry delegate. PasswordViewBinding copies the typed password into the controller on every
 * edit, so a rebuilt form shows what was typed before, and it submits the text to the presenter's
 * loadWithPassword.
 */
package com.welsafen.mobile.universalpreview.fetching;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.link.LinkUtils;
import com.welsafen.mobile.view.TypefaceUtils;
import com.google.android.material.textfield.TextInputLayout;

public class UniversalPreviewFetchingViewFactory {

    /**
     * Returns the container, not the new child, because attachToRoot is true.
     */
    static View inflate(int layout, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layout, container, true);
    }

    static void populate(UniversalPreviewFetchingView.FetchingState state,
                         ViewGroup container,
                         UniversalPreviewFetchingViewController controller,
                         String linkUrl,
                         Intent intent,
                         LinkInfo linkInfo) {

        // Old children must go first: bindings search from the container, so leftover views with
        // the same ids could be found instead of the new ones. A state with no case below leaves
        // the container empty.
        container.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        UniversalPreviewFetchingPresenter presenter = controller.getPresenter();
        switch (state) {
            case PROGRESS: {
                inflater.inflate(R.layout.universal_preview_progress, container, true);
                break;
            }

            // All three password states share one form. Only PASSWORD_INVALID adds an error under
            // the field, so PASSWORD_NO_NETWORK looks the same as PASSWORD_REQUIRED here.
            case PASSWORD_REQUIRED:
            case PASSWORD_INVALID:
            case PASSWORD_NO_NETWORK: {
                PasswordViewBinding binding = PasswordViewBinding.passwordViewBinding(inflater, container, controller, linkUrl);

                if (state == UniversalPreviewFetchingView.FetchingState.PASSWORD_INVALID) {
                    binding.showError(container.getResources().getString(R.string.universal_preview_password_error));
                }
                break;
            }

            // linkInfo is read only in this case and must be non-null here.
            case IS_BLOCKED_DUE_TO_CONTENT_SENSITIVITY: {
                ErrorViewBinding.blockedDueToSensitivity(inflater, container, presenter, linkInfo.getLinkAccessType(),
                        linkInfo.getMinAccessLevel());
                break;
            }

            case ERROR_INVALID: {
                ErrorViewBinding.invalidLink(inflater, container, presenter);
                break;
            }

            case NO_PERMISSION: {
                // The only error screen given no delegate.
                ErrorViewBinding.noPermission(inflater, container);
                break;
            }

            case ERROR_NO_NETWORK: {
                ErrorViewBinding.networkError(inflater, container, presenter);
                break;
            }

            case MONTHLY_DATA_LIMIT_REACHED: {
                ErrorViewBinding.monthlyDataLimitReached(inflater, container, presenter);
                break;
            }

            case HOURLY_DATA_LIMIT_REACHED: {
                ErrorViewBinding.hourlyDataLimitReached(inflater, container, presenter);
                break;
            }

            case LOADING_ERROR: {
                // Loading errors reached through populate always allow a forced reload.
                ErrorViewBinding.loadingError(inflater, container, presenter, true);
                break;
            }

            case NOT_ACCEPTABLE: {
                ErrorViewBinding.notAcceptable(inflater, container, presenter, intent);
                break;
            }
        }
    }

    /**
     * Holds the password form's views and the controller that stores the typed password and
     * supplies the presenter.
     */
    static class PasswordViewBinding {

        @BindView(R.id.title) TextView title;
        @BindView(R.id.explanation_message) TextView explanationMessage;
        @BindView(R.id.universal_preview_fetching_password_input) EditText passwordView;
        @BindView(R.id.universal_preview_fetching_password_btn) Button continueBtn;
        @BindView(R.id.universal_preview_fetching_password_til) TextInputLayout til;
        UniversalPreviewFetchingViewController universalPreviewFetchingViewController;

        PasswordViewBinding(View view, UniversalPreviewFetchingViewController controller) {
            ButterKnife.bind(this, view);
            universalPreviewFetchingViewController = controller;
            // Runs after bind because til is set only once ButterKnife has filled the fields.
            TypefaceUtils.updateTypefaceHint(til);
        }

        private void hideKeyboard() {
            InputMethodManager imm = (InputMethodManager) passwordView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(passwordView.getWindowToken(), 0);
        }

        static PasswordViewBinding passwordViewBinding(LayoutInflater inflater,
                                                       ViewGroup container,
                                                       UniversalPreviewFetchingViewController controller,
                                                       String linkUrl) {
            View view = inflate(R.layout.universal_preview_fetching_password, inflater, container);
            PasswordViewBinding binding = new PasswordViewBinding(view, controller);

            // Restores the password kept in the controller, so a form rebuilt after
            // PASSWORD_INVALID still shows what was typed; setText also fires the text watcher.
            binding.passwordView.setText(controller.getPassword());

            // Makes the continue button match the restored text; an empty stored password leaves
            // it disabled.
            binding.validateContinueButtonEnabled();

            // Reserves the error area so that showError and the empty-password message can
            // display.
            binding.til.setErrorEnabled(true);

            // Folder links get folder wording; other links keep the texts from the layout.
            if (LinkUtils.isFolderLink(linkUrl)) {
                binding.title.setText(R.string.universal_preview_password_dialog_title_folder);
                binding.explanationMessage.setText(R.string.universal_preview_password_dialog_message_folder);
            }

            return binding;
        }

        /**
         * Shared by the button and the keyboard's done action: hides the keyboard and sends the
         * current text to the presenter.
         */
        private void submitPassword() {
            hideKeyboard();
            UniversalPreviewFetchingPresenter presenter = universalPreviewFetchingViewController.getPresenter();
            String userInput = passwordView.getText().toString();
            presenter.loadWithPassword(userInput);
        }

        @OnClick(R.id.universal_preview_fetching_password_btn)
        void onContinueClicked() {
            submitPassword();
        }

        @OnEditorAction(R.id.universal_preview_fetching_password_input)
        boolean onPasswordEditorAction(int actionId) {
            // The keyboard's done action does not go through the continue button, which is
            // disabled while the field is empty, so an empty entry is caught here and shown as an
            // error instead of being submitted. Any other action returns false and is left to the
            // platform.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (passwordView.getText().length() == 0) {
                    String message = passwordView.getResources().getString(R.string.universal_preview_password_empty);
                    til.setError(message);
                    return true;
                }

                submitPassword();
                return true;
            }

            return false;
        }

        void showError(String error) {
            til.setError(error);
        }

        @OnTextChanged(value = R.id.universal_preview_fetching_password_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
        void validateContinueButtonEnabled() {
            // Mirrors the text into the controller on each edit and enables continue only for a
            // non-empty entry. Typing 'a' stores 'a' and enables the button; deleting it stores an
            // empty string and disables it.
            universalPreviewFetchingViewController.setPassword(passwordView.getText().toString());
            continueBtn.setEnabled(passwordView.getText().length() != 0);
        }
    }
}
