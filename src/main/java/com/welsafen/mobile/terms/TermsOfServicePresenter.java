package com.welsafen.mobile.terms;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.autofolderupdate.ActionDispatcher;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;

import app.terms.listeners.TermsOfServiceView;

import com.welsafen.mobile.api.model.TermsOfService;
import app.terms.model.UserPrefsFacade;

import app.text.StringUtilsKt;

import user.HtmlDomainDecoder;

import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Loads the terms text and domain into the view on construction, sends acceptance through the file
 * service, and handles the decline dialog's buttons.
 */
public final class TermsOfServicePresenter {

    static final int declineDialogId = 844;
    private final NetworkValidator networkValidator;
    private final UserPrefsFacade userInfo;
    private final TermsOfService termsOfService;
    private final FileService filesService;
    private final Scheduler androidScheduler;
    private final Scheduler processScheduler;
    private final TermsOfServiceView view;
    private final Context context;
    private final HtmlDomainDecoder decoder;
    /**
     * Starts as an empty subscription so unsubscribe does nothing before any request has been
     * made.
     */
    private Subscription subscription = Subscriptions.empty();

    public TermsOfServicePresenter(TermsOfServiceView view, UserPrefsFacade userInfo,
                                   TermsOfService termsOfService, FileService filesService, Context context,
                                   Scheduler processScheduler, Scheduler androidScheduler,
                                   NetworkValidator networkValidator,
                                   HtmlDomainDecoder decoder) {
        this.view = view;
        this.userInfo = userInfo;
        this.termsOfService = termsOfService;
        this.filesService = filesService;
        this.context = context;
        this.processScheduler = processScheduler;
        this.androidScheduler = androidScheduler;
        this.networkValidator = networkValidator;
        this.decoder = decoder;

        // Called from the constructor, so the view must already be able to display text when the
        // presenter is built.
        showTerms();
        showDomain();
    }

    private String getString(int stringRes) {
        return context.getString(stringRes);
    }

    private void handleAcceptSuccess(Void aVoid) {
        stopProgress();
        // Once the server accepts, the stored terms are replaced with a new default instance.
        userInfo.setTermsOfService(new TermsOfService());
        view.onUserAgrees();
    }

    private void handleAcceptError(Throwable throwable) {
        // Progress stops and the agree button is enabled again so the user can retry. getMessage
        // may return null.
        view.showMessage(throwable.getMessage());
        stopProgress();
    }

    private void startProgress() {
        view.setProgressBar(View.VISIBLE);
        // The agree button stays disabled while the request runs so it cannot be sent twice.
        view.enableAgreeBtnHolder(false);
    }

    private void stopProgress() {
        view.setProgressBar(View.GONE);
        view.enableAgreeBtnHolder(true);
    }

    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
        // The left button carries the decline text set in showDeclineConfirmation, so it declines;
        // the right button only closes the dialog.
        dialog.dismiss();
        view.onUserDeclines();
    }

    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
        dialog.dismiss();
    }

    public void setTermsOfServiceAsAccepted() {
        final Fragment container = view.getSnackbarContainer();
        // When the validator reports no network, no request is sent and no progress is shown.
        if (networkValidator.validateNetworkWithDefaultMessage(container)) {
            startProgress();
            // Work runs on processScheduler and results arrive on androidScheduler. Each call
            // replaces the field, so unsubscribe cancels only the latest request.
            subscription = filesService.setUserPreferences(termsOfService)
                    .subscribeOn(processScheduler)
                    .observeOn(androidScheduler)
                    .subscribe(this::handleAcceptSuccess, this::handleAcceptError);
        }
    }

    public void showDeclineConfirmation() {
        final WelsafenBottomButtonsDialog.Builder declineDialogBuilder = new WelsafenBottomButtonsDialog.Builder();
        declineDialogBuilder.setTitle(getString(R.string.tos_decline_title));
        declineDialogBuilder.setMessage(getString(R.string.tos_decline_message));
        declineDialogBuilder.setCancelable(true);
        declineDialogBuilder.setRightBtnTxt(getString(R.string.tos_decline_btn_back));
        declineDialogBuilder.setLeftBtnTxt(getString(R.string.tos_decline_btn_decline));
        declineDialogBuilder.setId(declineDialogId);

        final Bundle dialogArgs = declineDialogBuilder.build();
        view.showDeclineConfirmationDialog(dialogArgs);
    }

    public void showDomain() {
        final String domain = userInfo.getDomainDisplayName(StringUtilsKt.empty());
        view.showDomain(decoder.decodedDomainDisplayName(domain));
    }

    public void showTerms() {
        final String textContent = termsOfService.getTextContent();
        view.showTerms(textContent);
    }

    public void unsubscribe() {
        subscription.unsubscribe();
    }

    public interface NetworkValidator {

        boolean validateNetworkWithDefaultMessage(Fragment container);

        NetworkValidator DEFAULT = new ActionDispatcher(25);

    }

}
