/*
 * Builds the error screen shown when a link preview cannot load. It inflates one shared error
 * layout into a parent container and fills its icon, title, message and buttons for a single
 * failure case. Each public static case method follows the same steps: inflate the layout, wrap it
 * in a new instance that finds the widgets and wires the retry button, then set texts and
 * visibility. A retry click reaches the RetryListener given at creation. The open-in button, shown
 * only for not-acceptable content, starts a view intent for the download's URI through an
 * IntentChooser. The case methods return nothing, so after display all behaviour comes from the
 * listeners set on the buttons.
 */
package com.welsafen.mobile.universalpreview.fetching;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkAccessLevel;
import com.welsafen.mobile.preview.media.ViewClickRouter;
import com.welsafen.mobile.send.RestrictionMessageProvider;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.listing.model.LinkAccess;
import app.terms.model.UserPrefsFacade;
import com.welsafen.mobile.sidenav.DomainModel;

/**
 * Not instantiable from outside; each error case goes through one of the static methods, which
 * build and configure an instance in a single pass.
 */
public final class FetchingErrorView {

    /**
     * Widget references are looked up once in the constructor and then set directly by the static
     * case methods in this class.
     */
    ImageView errorIcon;
    TextView errorTitle;
    TextView errorMessage;
    Button errorRetry;
    Button openIn;

    /**
     * Receives retry() calls from the retry button; noPermission passes null here.
     */
    private final RetryListener errorViewDelegate;

    /**
     * Every widget is found by id inside parent, so parent must contain the error layout's ids;
     * findViewById returns null for an id it cannot find.
     */
    private FetchingErrorView(View parent, RetryListener delegate) {
        errorIcon = parent.findViewById(R.id.universal_preview_error_image);
        errorTitle = parent.findViewById(R.id.universal_preview_error_title);
        errorMessage = parent.findViewById(R.id.universal_preview_error_message);
        errorRetry = parent.findViewById(R.id.universal_preview_error_retry);
        openIn = parent.findViewById(R.id.universal_preview_error_open_in);
        // The listener is attached even in the cases that then hide the retry button, so every
        // instance has it wired regardless of the case.
        errorRetry.setOnClickListener(new ViewClickRouter(this, 6));

        this.errorViewDelegate = delegate;
    }

    /**
     * Static bridge called by the open-in lambda in notAcceptable; the clicked view v is passed
     * along but launchViewIntent does not use it.
     */
    public static void openInClicked(View parent, Intent downloadIntent, View v) {
        launchViewIntent(parent, downloadIntent, v);
    }

    public void retry() {
        errorViewDelegate.retry();
    }


    /**
     * Static form taking the instance and the clicked view, forwarding to the private
     * onRetryClicked.
     */
    public static void retryClicked(FetchingErrorView fetchingErrorView, View v) {
        fetchingErrorView.onRetryClicked(v);
    }


    /**
     * Blocked-content screen: the message explains the link's access type against the minimum
     * access level required. minAccessLevel must be non-null because equals is called on it.
     */
    public static void blockedDueToSensitivity(LayoutInflater inflater, ViewGroup parent,
            RetryListener delegate, LinkAccessLevel linkAccessType, LinkAccessLevel minAccessLevel) {

        final View inflatedErrorView = inflate(R.layout.universal_preview_fetching_error, inflater, parent);
        final FetchingErrorView view = new FetchingErrorView(inflatedErrorView, delegate);
        final Context context = inflatedErrorView.getContext();
        // The current domain comes from user preferences and goes, with the app resources, into
        // RestrictionMessageProvider, which produces both parts of the message.
        UserPrefsFacade userPrefs = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
        DomainModel currentDomain = new AppUtils().getCurrentDomain(userPrefs);

        RestrictionMessageProvider restrictionMessageProvider =
                new RestrictionMessageProvider(
                        context.getResources(),
                        currentDomain);

        String message;

        // With NOONE as the minimum, only the minimum-access text is shown. For any other level,
        // the subtitle string is formatted from two parts: the text for the link's access type,
        // then the minimum-access text.
        if (minAccessLevel.equals(LinkAccessLevel.NOONE)) {
            message = restrictionMessageProvider.provideMinAccessMessage(
                    minAccessLevel);

        } else {
            String minAccessMessage = restrictionMessageProvider.provideMinAccessMessage(
                    minAccessLevel);
            message = context.getString(
                    R.string.universal_preview_link_access_restricted_subtitle,
                    restrictionMessageProvider.provideLinkAccessTypeMessage(LinkAccess.valueOf(linkAccessType.name())),
                    minAccessMessage);
        }

        view.errorIcon.setImageResource(R.drawable.ic_broken_link);
        view.errorTitle.setText(R.string.universal_preview_link_access_restricted_title);
        view.errorMessage.setText(message);
        // A retry cannot change an access restriction, so the retry button is hidden.
        view.errorRetry.setVisibility(View.GONE);

    }

    /**
     * Same data-limit title as monthlyDataLimitReached, but with the hourly message; no retry is
     * offered.
     */
    public static void hourlyDataLimitReached(LayoutInflater inflater, ViewGroup parent,
            RetryListener delegate) {

        final View inflatedErrorView = inflate(R.layout.universal_preview_fetching_error, inflater, parent);
        final FetchingErrorView view = new FetchingErrorView(inflatedErrorView, delegate);

        view.errorIcon.setImageResource(R.drawable.ic_error_outline);
        view.errorTitle.setText(R.string.universal_preview_data_limit_reached_title);
        view.errorMessage.setText(R.string.universal_preview_data_hourly_limit_reached_message);
        view.errorRetry.setVisibility(View.GONE);
    }

    /**
     * Because attachToRoot is true, LayoutInflater returns the root em rather than the new layout.
     * The constructor's lookups therefore search the whole container, which relies on the
     * container holding only one error layout (populate clears it first).
     */
    private static View inflate(int layout, LayoutInflater inflater, ViewGroup em) {
        return inflater.inflate(layout, em, true);
    }

    /**
     * Invalid-link case: broken-link icon, no retry.
     */
    public static void invalidLink(LayoutInflater inflater, ViewGroup parent,
            RetryListener delegate) {

        final View inflatedErrorView = inflate(R.layout.universal_preview_fetching_error, inflater, parent);
        final FetchingErrorView view = new FetchingErrorView(inflatedErrorView, delegate);

        view.errorIcon.setImageResource(R.drawable.ic_broken_link);
        view.errorTitle.setText(R.string.universal_preview_error_invalid_link_title);
        view.errorMessage.setText(R.string.universal_preview_error_invalid_link_message);
        view.errorRetry.setVisibility(View.GONE);
    }

    private void onRetryClicked(View v) {
        retry();
    }

    /**
     * Only the data URI is copied from downloadIntent into a new ACTION_VIEW intent; its type,
     * extras and flags are not carried over. The context comes from parent, and IntentChooser
     * receives the package manager to pick an app.
     */
    private static void launchViewIntent(View parent, Intent downloadIntent, View v) {
        final Context context = parent.getContext();
        final PackageManager pkgManager = context.getPackageManager();
        final Uri filedata = downloadIntent.getData();
        final Intent viewIntent = new Intent(Intent.ACTION_VIEW, filedata);

        final IntentChooser chooser = new IntentChooser(pkgManager, viewIntent);

        chooser.startActivity(context);
    }

    /**
     * The only case where the retry button's visibility depends on the caller; populate passes
     * true.
     */
    public static void loadingError(LayoutInflater inflater, ViewGroup parent,
            RetryListener delegate, boolean isShownRetry) {
        final View inflatedErrorView = inflate(R.layout.universal_preview_fetching_error, inflater, parent);
        final FetchingErrorView view = new FetchingErrorView(inflatedErrorView, delegate);

        view.errorIcon.setImageResource(R.drawable.ic_error_outline);
        view.errorTitle.setText(R.string.universal_preview_error_loading_title);
        view.errorMessage.setText(R.string.universal_preview_error_loading_message);
        if (isShownRetry) {
            view.errorRetry.setVisibility(View.VISIBLE);
        } else {
            view.errorRetry.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the file-not-found title; the message view is hidden rather than left with the
     * layout's default text.
     */
    public static void loadingErrorFileDeleted(LayoutInflater inflater, ViewGroup parent,
            RetryListener delegate) {
        final View inflatedErrorView = inflate(R.layout.universal_preview_fetching_error, inflater, parent);
        final FetchingErrorView view = new FetchingErrorView(inflatedErrorView, delegate);

        view.errorIcon.setImageResource(R.drawable.ic_error_outline);
        view.errorTitle.setText(R.string.file_not_found);
        view.errorMessage.setVisibility(View.GONE);
        view.errorRetry.setVisibility(View.GONE);
    }

    /**
     * Same data-limit title as the hourly case, with the monthly message.
     */
    public static void monthlyDataLimitReached(LayoutInflater inflater, ViewGroup parent,
            RetryListener delegate) {

        final View inflatedErrorView = inflate(R.layout.universal_preview_fetching_error, inflater, parent);
        final FetchingErrorView view = new FetchingErrorView(inflatedErrorView, delegate);

        view.errorIcon.setImageResource(R.drawable.ic_error_outline);
        view.errorTitle.setText(R.string.universal_preview_data_limit_reached_title);
        view.errorMessage.setText(R.string.universal_preview_data_monthly_limit_reached_message);
        view.errorRetry.setVisibility(View.GONE);
    }

    /**
     * Network failure is the case where retry is always visible, so the delegate passed here
     * receives retry().
     */
    public static void networkError(LayoutInflater inflater, ViewGroup parent,
            RetryListener delegate) {

        final View inflatedErrorView = inflate(R.layout.universal_preview_fetching_error, inflater, parent);
        final FetchingErrorView view = new FetchingErrorView(inflatedErrorView, delegate);

        view.errorIcon.setImageResource(R.drawable.ic_error_outline);
        view.errorTitle.setText(R.string.universal_preview_error_no_network_title);
        view.errorMessage.setText(R.string.universal_preview_error_no_network_message);
        view.errorRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Takes no delegate, so the instance is created with a null RetryListener, and the retry
     * button is hidden. The message reuses the invalid-link message string.
     */
    public static void noPermission(LayoutInflater inflater, ViewGroup parent) {

        final View inflatedErrorView = inflate(R.layout.universal_preview_fetching_error, inflater, parent);
        final FetchingErrorView view = new FetchingErrorView(inflatedErrorView, null);
        view.errorIcon.setImageResource(R.drawable.ic_error_outline);
        view.errorTitle.setText(R.string.universal_preview_error_no_permission_link_title);
        view.errorMessage.setText(R.string.universal_preview_error_invalid_link_message);
        view.errorRetry.setVisibility(View.GONE);
    }

    /**
     * Replaces retry with the open-in button. The lambda captures the inflated container, which
     * supplies the context, and the download intent, which supplies the URI to open.
     */
    public static void notAcceptable(LayoutInflater inflater, ViewGroup parent,
            RetryListener delegate, Intent downloadIntent) {
        final View inflatedErrorView = inflate(R.layout.universal_preview_fetching_error, inflater, parent);
        final FetchingErrorView view = new FetchingErrorView(inflatedErrorView, delegate);

        view.errorIcon.setImageResource(R.drawable.ic_insert_drive_file_64);
        view.errorTitle.setText(R.string.universal_preview_error_not_acceptable_title);
        view.errorMessage.setVisibility(View.GONE);
        view.openIn.setVisibility(View.VISIBLE);
        view.openIn.setOnClickListener(v -> openInClicked(inflatedErrorView, downloadIntent, v));
        view.errorRetry.setVisibility(View.GONE);
    }

}
