package com.welsafen.mobile.universalpreview.fetching;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.UniversalPreviewFetchingPasswordBinding;
import app.domain.LinkUtils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.preview.media.ViewClickRouter;
import com.welsafen.mobile.view.TypefaceUtils;
import com.google.android.material.textfield.TextInputLayout;

public final class FetchingViewPopulator {

    public static void populate(LinkPreviewView.ViewState viewState,
            ViewGroup em,
            UniversalPreviewFetchingViewController presenter,
            String requestedLinkType,
            Intent downloadIntent,
            LinkInfo linkInfo) {

        em.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(em.getContext());
        final LinkPreviewPresenter linkPreviewPresenter = presenter.getPresenter();
        switch (viewState) {
            case PROGRESS:
                inflater.inflate(R.layout.universal_preview_progress, em, true);
                break;
            case PASSWORD_REQUIRED:
            case PASSWORD_INVALID:
            case PASSWORD_NO_NETWORK:
                final PasswordViewHolder holder = PasswordViewHolder.passwordViewBinding(inflater, em, presenter, requestedLinkType);
                if (viewState == LinkPreviewView.ViewState.PASSWORD_INVALID) {
                    holder.showError(em.getResources().getString(R.string.universal_preview_password_error));
                }
                break;
            case IS_BLOCKED_DUE_TO_CONTENT_SENSITIVITY:
                FetchingErrorView.blockedDueToSensitivity(inflater, em, linkPreviewPresenter, linkInfo.getLinkAccessType(),
                        linkInfo.getMinAccessLevel());
                break;
            case ERROR_INVALID:
                FetchingErrorView.invalidLink(inflater, em, linkPreviewPresenter);
                break;
            case NO_PERMISSION:
                FetchingErrorView.noPermission(inflater, em);
                break;
            case ERROR_NO_NETWORK:
                FetchingErrorView.networkError(inflater, em, linkPreviewPresenter);
                break;
            case MONTHLY_DATA_LIMIT_REACHED:
                FetchingErrorView.monthlyDataLimitReached(inflater, em, linkPreviewPresenter);
                break;
            case HOURLY_DATA_LIMIT_REACHED:
                FetchingErrorView.hourlyDataLimitReached(inflater, em, linkPreviewPresenter);
                break;
            case LOADING_ERROR:
                boolean isShownRetry = true;
                FetchingErrorView.loadingError(inflater, em, linkPreviewPresenter, isShownRetry);
                break;
            case NOT_ACCEPTABLE:
                FetchingErrorView.notAcceptable(inflater, em, linkPreviewPresenter, downloadIntent);
                break;
        }
    }

    public static View inflate(int layout, LayoutInflater inflater, ViewGroup em) {
        return inflater.inflate(layout, em, true);
    }

    public static final class PasswordViewHolder {

        EditText passwordView;
        Button continueBtn;
        TextInputLayout til;
        TextView title;
        TextView explanationMessage;

        UniversalPreviewFetchingViewController universalPreviewFetchingViewController;

        public PasswordViewHolder(UniversalPreviewFetchingPasswordBinding binding,
                UniversalPreviewFetchingViewController universalPreviewFetchingViewController) {

            this.universalPreviewFetchingViewController = universalPreviewFetchingViewController;

            continueBtn = binding.universalPreviewFetchingPasswordBtn;
            passwordView = binding.universalPreviewFetchingPasswordInput;
            til = binding.universalPreviewFetchingPasswordTil;
            title = binding.title;
            explanationMessage = binding.explanationMessage;

            passwordView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    validateContinueButtonEnabled();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            passwordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {

                        boolean isPasswordEmpty = passwordView.getText().length() == 0;

                        if (isPasswordEmpty) {
                            til.setError(passwordView.getResources()
                                    .getString(R.string.universal_preview_password_empty));
                        } else {
                            submitPassword();
                        }

                        return true;
                    }
                    return false;
                }
            });

            continueBtn.setOnClickListener(new ViewClickRouter(this, 7));

            TypefaceUtils.updateTypefaceHint(til);
        }

        public void validateContinueButtonEnabled() {
            universalPreviewFetchingViewController.setPassword(passwordView.getText().toString());
            continueBtn.setEnabled(passwordView.getText().length() != 0);
        }

        public static void continueButtonClicked(PasswordViewHolder parent, View v) {
            parent.onContinueButtonClicked(v);
        }

        public void showError(String message) {
            til.setError(message);
        }

        public static PasswordViewHolder passwordViewBinding(LayoutInflater inflater,
                ViewGroup parent, UniversalPreviewFetchingViewController presenter, String linkType) {
            final PasswordViewHolder holder = new PasswordViewHolder(UniversalPreviewFetchingPasswordBinding
                    .inflate(inflater, parent), presenter);

            holder.passwordView.setText(presenter.getPassword());
            holder.validateContinueButtonEnabled();

            holder.til.setErrorEnabled(true);

            if (LinkUtils.isFolderLink(linkType)) {
                holder.title.setText(R.string.universal_preview_password_dialog_title_folder);
                holder.explanationMessage.setText(R.string.universal_preview_password_dialog_message_folder);
            }

            return holder;
        }

        private void hideKeyboard() {
            InputMethodManager inputManager = (InputMethodManager) passwordView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(passwordView.getWindowToken(), 0);
        }

        private void onContinueButtonClicked(View v) {
            onContinueClicked();
        }

        public void onContinueClicked() {
            submitPassword();
        }

        private void submitPassword() {
            hideKeyboard();
            universalPreviewFetchingViewController.getPresenter().loadWithPassword(passwordView.getText().toString());

        }
    }
}
