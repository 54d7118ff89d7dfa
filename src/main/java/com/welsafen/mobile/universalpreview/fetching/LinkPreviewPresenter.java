package com.welsafen.mobile.universalpreview.fetching;

import app.data.fetch.FetchFailedException;
import app.data.fetch.FetchRequestException;
import fetch.HourlyBandwidthExceededException;
import fetch.LinkNotFoundException;
import fetch.MonthlyQuotaExceededException;
import fetch.PasswordIncorrectException;
import fetch.PasswordRequiredException;
import observers.LinkInfoObserver;
import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.universalpreview.fetching.LinkPreviewView.ViewState;
import app.domain.DomainSwitchPresenter;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Turns loader results into view states. The first load and the password load use separate
 * observers because the same error means different things to each.
 */
public final class LinkPreviewPresenter implements RetryListener {
    final LinkPreviewView view;
    private final PreviewLinkLoader repository;
    private final DomainSwitchPresenter domainSwitchingDeeplinkHandler;
    /**
     * Set by load(boolean) before each request and read by the first-load error handler, so it
     * reflects the most recent load call.
     */
    private boolean showUserSwitchingDialog = true;

    public LinkPreviewPresenter(final LinkPreviewView view, final PreviewLinkLoader repository, final DomainSwitchPresenter domainSwitchingDeeplinkHandler) {
        this.view = view;
        this.repository = repository;
        this.domainSwitchingDeeplinkHandler = domainSwitchingDeeplinkHandler;
    }

    /**
     * The checks run top to bottom and the first match wins. A throwable that fits several
     * branches gets the earliest one, and anything unmatched ends as ERROR_INVALID.
     */
    private LinkInfoObserver<LinkInfo> linkInfoObserver = new LinkInfoObserver<LinkInfo>() {
        @Override
        public void onError(final Throwable e) {
            if (e instanceof FetchRequestException) {
                FetchRequestException fetchRequestException = (FetchRequestException) e;
                // FetchRequestException passes the repository host, while FetchFailedException
                // below passes null for the host.
                domainSwitchingDeeplinkHandler.handleUnauthorizedLink(fetchRequestException.getRequest().baseUrl, repository.getHost(), showUserSwitchingDialog);
            } else if (e instanceof PasswordRequiredException) {
                // The link type is applied before the state switches to PASSWORD_REQUIRED, so the
                // password screen can use it.
                view.applyLinkType(repository.getRequestedLinkType(repository.getData()));
                view.applyViewType(ViewState.PASSWORD_REQUIRED);
            } else if (e instanceof ApiIoException && ((ApiIoException) e).isNetworkError()) {
                view.applyViewType(ViewState.ERROR_NO_NETWORK);
            } else if (e instanceof FetchFailedException) {
                FetchFailedException fetchFailedException = (FetchFailedException) e;
                domainSwitchingDeeplinkHandler.handleUnauthorizedLink(fetchFailedException.getRequest().baseUrl, null, showUserSwitchingDialog);
            } else if (isLinkNotAcceptable(e)) {
                view.applyViewType(ViewState.NOT_ACCEPTABLE);
            } else if (e instanceof MonthlyQuotaExceededException) {
                view.applyViewType(ViewState.MONTHLY_DATA_LIMIT_REACHED);
            } else if (e instanceof HourlyBandwidthExceededException) {
                view.applyViewType(ViewState.HOURLY_DATA_LIMIT_REACHED);
            } else {
                view.applyViewType(ViewState.ERROR_INVALID);
            }
        }

        @Override
        public void onNext(final LinkInfo data) {
            // A non-null folder id marks a folder link. The data-limit flags only take effect for
            // folder links; a file link with a flag set falls through to the blocked check or the
            // preview.
            final boolean isFolderLink = data.getFolderId() != null;

            if (data.isMonthlySizeLimitReached() && isFolderLink) {
                view.applyViewType(ViewState.MONTHLY_DATA_LIMIT_REACHED);
            } else if (data.isHourlySizeLimitReached() && isFolderLink) {
                view.applyViewType(ViewState.HOURLY_DATA_LIMIT_REACHED);
            } else if (data.isBlockedDueToContentSensitivity()) {
                view.applyLinkInfo(data);
                view.applyViewType(ViewState.IS_BLOCKED_DUE_TO_CONTENT_SENSITIVITY);
            } else {
                onLinkAvailable(data);
            }
        }
    };

    /**
     * Handles results of a load with a password. LinkNotFoundException is checked first.
     * PasswordRequiredException is shown as PASSWORD_INVALID because a password was already
     * supplied. Errors here never reach domain switching.
     */
    private rx.Observer<LinkInfo> pswdObserver = new LinkInfoObserver<LinkInfo>() {
        @Override
        public void onError(final Throwable e) {
            if (e instanceof LinkNotFoundException) {
                view.applyViewType(ViewState.ERROR_INVALID);
            } else {
                final ViewState viewState;
                if (e instanceof ApiIoException && ((ApiIoException) e).isNetworkError()) {
                    viewState = ViewState.PASSWORD_NO_NETWORK;
                } else if (e instanceof PasswordIncorrectException) {
                    viewState = ViewState.PASSWORD_INVALID;
                } else if (e instanceof PasswordRequiredException) {
                    viewState = ViewState.PASSWORD_INVALID;
                } else if (e instanceof MonthlyQuotaExceededException) {
                    viewState = ViewState.MONTHLY_DATA_LIMIT_REACHED;
                } else if (e instanceof HourlyBandwidthExceededException) {
                    viewState = ViewState.HOURLY_DATA_LIMIT_REACHED;
                } else if (isLinkNotAcceptable(e)) {
                    viewState = ViewState.NOT_ACCEPTABLE;
                } else {
                    viewState = ViewState.ERROR_INVALID;
                }
                view.applyViewType(viewState);
            }
        }

        @Override
        public void onNext(final LinkInfo data) {
            // Unlike the first-load observer, data-limit flags on a successful result are not
            // checked here.
            if (data.isBlockedDueToContentSensitivity()) {
                view.applyLinkInfo(data);
                view.applyViewType(ViewState.IS_BLOCKED_DUE_TO_CONTENT_SENSITIVITY);
            } else {
                onLinkAvailable(data);
            }
        }
    };

    // HTTP 406 from the server means the link cannot be served to this client
    private boolean isLinkNotAcceptable(final Throwable e) {
        // Only the direct cause is inspected, not the throwable itself or any deeper cause.
        final Throwable cause = e.getCause();
        return cause instanceof HttpException
                && ((HttpException) cause).code() == 406;
    }

    private void onLinkAvailable(final LinkInfo data) {
        view.showPreview(data);
    }

    public void cancelLoading() {
        repository.cancelSubscription();
    }

    public void exit() {
        cancelLoading();
        view.exit();
    }

    public String getBaseUrl() {
        return repository.getBaseUrl();
    }

    public String getHost() {
        return repository.getHost();
    }

    public void load() {
        load(true);
    }

    /**
     * PROGRESS is shown even while a load is running. In that case no new request starts and this
     * password is dropped; the running request's observer reports the outcome.
     */
    public void loadWithPassword(final String password) {
        view.applyViewType(ViewState.PROGRESS);
        if (!repository.isLoading()) {
            repository.loadLinkInfo(pswdObserver, password);
        }
    }

    @Override
    public void retry() {
        load();
    }

    public void load(boolean showUserSwitchingDialog) {
        // Stored even when a load is already running, so that request's error handling sees the
        // new value.
        this.showUserSwitchingDialog = showUserSwitchingDialog;
        view.applyViewType(ViewState.PROGRESS);
        if (!repository.isLoading()) {
            repository.loadLinkInfo(linkInfoObserver);
        }
    }
}
