/*
 * Fills a fetching container with one error screen per failure kind. Each public static method
 * inflates the same error layout straight into the container, builds a binding instance that wires
 * its views and the retry click, then sets an icon, a title and a message (or hides the message),
 * and shows or hides the retry button. The instance keeps only the delegate, so a later retry tap
 * reaches the delegate handed to the method that built it. Only notAcceptable shows the open-in
 * button and gives it a listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.LinkInfo;
import com.welsafen.mobile.api.model.LinkAccessLevel;
import com.welsafen.mobile.common.account.Account;
import com.welsafen.mobile.common.account.AccountProvider;
import com.welsafen.mobile.send.AccessMessageProvider;
import com.welsafen.mobile.sidenav.DomainModel;
import com.welsafen.mobile.utils.DomainHelper;

/**
 * Holds the views found by id in the inflated error layout; instances come only from the static
 * methods below, which is why the constructor is private.
 */
public class ErrorViewBinding {

    @BindView(R.id.universal_preview_error_image) ImageView errorIcon;
    @BindView(R.id.universal_preview_error_title) TextView errorTitle;
    @BindView(R.id.universal_preview_error_message) TextView errorMessage;
    @BindView(R.id.universal_preview_error_retry) Button errorRetry;
    @BindView(R.id.universal_preview_error_open_in) Button openIn;

    /**
     * Receives retry taps; it is null when built by noPermission, which also hides the retry
     * button.
     */
    private ErrorViewDelegate errorViewDelegate;

    /**
     * ButterKnife.bind fills the annotated fields from the view tree and hooks the retry click to
     * retry(); the lookup throws if any bound id is missing from the layout.
     */
    private ErrorViewBinding(View view, ErrorViewDelegate delegate) {
        ButterKnife.bind(this, view);
        this.errorViewDelegate = delegate;
    }

    /**
     * Shows the broken-link screen for a link whose access is restricted. The title is fixed. The
     * message comes from the access messages of the current account's domain: for NOONE it is the
     * min-access text alone; otherwise the link access type text and the min-access text are both
     * put into a format string. minAccessLevel must be non-null because equals is called on it.
     */
    public static void blockedDueToSensitivity(LayoutInflater inflater,
                                               ViewGroup container,
                                               ErrorViewDelegate delegate,
                                               LinkInfo.LinkAccessType linkAccessType,
                                               LinkAccessLevel minAccessLevel) {

        View view = inflate(R.layout.universal_preview_fetching_error, inflater, container);
        ErrorViewBinding binding = new ErrorViewBinding(view, delegate);

        Context context = view.getContext();
        // The account and its current domain are resolved on every call, so the wording follows
        // whichever domain is active when the screen is shown.
        AccountProvider accountProvider = new AccountProvider(context);
        Account account = accountProvider.get();
        DomainHelper domainHelper = new DomainHelper();
        DomainModel endpoint = domainHelper.getCurrentDomain(account);
        AccessMessageProvider accessMessageProvider = new AccessMessageProvider(context.getResources(), endpoint);

        String errorTitleText;
        if (minAccessLevel.equals(LinkAccessLevel.NOONE)) {
            errorTitleText = accessMessageProvider.provideMinAccessMessage(minAccessLevel);
        } else {
            String minAccess = accessMessageProvider.provideMinAccessMessage(minAccessLevel);
            String linkAccessLevel = accessMessageProvider.provideLinkAccessTypeMessage(linkAccessType);
            errorTitleText = context.getString(R.string.universal_preview_link_access_restricted_subtitle,
                    linkAccessLevel, minAccess);
        }

        binding.errorIcon.setImageResource(R.drawable.ic_broken_link);
        binding.errorTitle.setText(R.string.universal_preview_link_access_restricted_title);
        // The text held in errorTitleText goes into the message view; the title view always gets
        // the fixed restricted-access title.
        binding.errorMessage.setText(errorTitleText);
        binding.errorRetry.setVisibility(View.GONE);
    }

    public static void hourlyDataLimitReached(LayoutInflater inflater,
                                              ViewGroup container,
                                              ErrorViewDelegate delegate) {
        View view = inflate(R.layout.universal_preview_fetching_error, inflater, container);
        ErrorViewBinding binding = new ErrorViewBinding(view, delegate);

        binding.errorIcon.setImageResource(R.drawable.ic_error_outline);
        binding.errorTitle.setText(R.string.universal_preview_data_limit_reached_title);
        binding.errorMessage.setText(R.string.universal_preview_data_hourly_limit_reached_message);
        binding.errorRetry.setVisibility(View.GONE);
    }

    /**
     * attachToRoot is true, so LayoutInflater returns the container itself rather than the
     * inflated child; bindings therefore search the whole container for their ids.
     */
    private static View inflate(int layout, LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layout, container, true);
    }

    /**
     * Broken-link icon with the invalid-link title and message, and no retry.
     */
    public static void invalidLink(LayoutInflater inflater, ViewGroup container, ErrorViewDelegate delegate) {
        View view = inflate(R.layout.universal_preview_fetching_error, inflater, container);
        ErrorViewBinding binding = new ErrorViewBinding(view, delegate);

        binding.errorIcon.setImageResource(R.drawable.ic_broken_link);
        binding.errorTitle.setText(R.string.universal_preview_error_invalid_link_title);
        binding.errorMessage.setText(R.string.universal_preview_error_invalid_link_message);
        binding.errorRetry.setVisibility(View.GONE);
    }

    /**
     * Generic loading failure. Retry is offered only when canBeForceReloaded is true, and the
     * early return stops the later GONE from undoing that. With true, retry stays VISIBLE; with
     * false, it is hidden.
     */
    public static void loadingError(LayoutInflater inflater,
                                    ViewGroup container,
                                    ErrorViewDelegate delegate,
                                    boolean canBeForceReloaded) {
        View view = inflate(R.layout.universal_preview_fetching_error, inflater, container);
        ErrorViewBinding binding = new ErrorViewBinding(view, delegate);

        binding.errorIcon.setImageResource(R.drawable.ic_error_outline);
        binding.errorTitle.setText(R.string.universal_preview_error_loading_title);
        binding.errorMessage.setText(R.string.universal_preview_error_loading_message);

        if (canBeForceReloaded) {
            binding.errorRetry.setVisibility(View.VISIBLE);
            return;
        }

        binding.errorRetry.setVisibility(View.GONE);
    }

    /**
     * Shows only an icon and the file-not-found title; the message view is hidden rather than
     * given text, and retry is hidden too.
     */
    public static void loadingErrorFileDeleted(LayoutInflater inflater, ViewGroup container, ErrorViewDelegate delegate) {
        View view = inflate(R.layout.universal_preview_fetching_error, inflater, container);
        ErrorViewBinding binding = new ErrorViewBinding(view, delegate);

        binding.errorIcon.setImageResource(R.drawable.ic_error_outline);
        binding.errorTitle.setText(R.string.file_not_found);
        binding.errorMessage.setVisibility(View.GONE);
        binding.errorRetry.setVisibility(View.GONE);
    }

    /**
     * Shares its icon and title with hourlyDataLimitReached and differs only in the message
     * string; retry stays hidden.
     */
    public static void monthlyDataLimitReached(LayoutInflater inflater,
                                               ViewGroup container,
                                               ErrorViewDelegate delegate) {
        View view = inflate(R.layout.universal_preview_fetching_error, inflater, container);
        ErrorViewBinding binding = new ErrorViewBinding(view, delegate);

        binding.errorIcon.setImageResource(R.drawable.ic_error_outline);
        binding.errorTitle.setText(R.string.universal_preview_data_limit_reached_title);
        binding.errorMessage.setText(R.string.universal_preview_data_monthly_limit_reached_message);
        binding.errorRetry.setVisibility(View.GONE);
    }

    /**
     * The only method here that shows retry unconditionally, letting the delegate fetch again.
     */
    public static void networkError(LayoutInflater inflater, ViewGroup container, ErrorViewDelegate delegate) {
        View view = inflate(R.layout.universal_preview_fetching_error, inflater, container);
        ErrorViewBinding binding = new ErrorViewBinding(view, delegate);

        binding.errorIcon.setImageResource(R.drawable.ic_error_outline);
        binding.errorTitle.setText(R.string.universal_preview_error_no_network_title);
        binding.errorMessage.setText(R.string.universal_preview_error_no_network_message);
        binding.errorRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Takes no delegate and binds with null; retry is hidden, and the message reuses the
     * invalid-link text.
     */
    public static void noPermission(LayoutInflater inflater, ViewGroup container) {
        View view = inflate(R.layout.universal_preview_fetching_error, inflater, container);
        ErrorViewBinding binding = new ErrorViewBinding(view, null);

        binding.errorIcon.setImageResource(R.drawable.ic_error_outline);
        binding.errorTitle.setText(R.string.universal_preview_error_no_permission_link_title);
        binding.errorMessage.setText(R.string.universal_preview_error_invalid_link_message);
        binding.errorRetry.setVisibility(View.GONE);
    }

    /**
     * For content that cannot be previewed, hides the message and shows the open-in button. The
     * button's listener reads the data URI from the given intent only when tapped, then passes a
     * new ACTION_VIEW intent for that URI, together with the package manager, to ActivityLauncher.
     */
    public static void notAcceptable(LayoutInflater inflater, ViewGroup container, ErrorViewDelegate delegate, Intent intent) {
        View view = inflate(R.layout.universal_preview_fetching_error, inflater, container);
        ErrorViewBinding binding = new ErrorViewBinding(view, delegate);

        binding.errorIcon.setImageResource(R.drawable.ic_insert_drive_file_64);
        binding.errorTitle.setText(R.string.universal_preview_error_not_acceptable_title);
        binding.errorMessage.setVisibility(View.GONE);

        binding.openIn.setVisibility(View.VISIBLE);
        binding.openIn.setOnClickListener(v -> {
            // The context is taken at click time from view, which is the container returned by
            // inflate.
            Context context = view.getContext();
            PackageManager packageManager = context.getPackageManager();

            Uri uri = intent.getData();
            Intent openIntent = new Intent(Intent.ACTION_VIEW, uri);

            ActivityLauncher launcher = new ActivityLauncher(packageManager, openIntent);
            launcher.startActivity(context);
        });
        binding.errorRetry.setVisibility(View.GONE);
    }

    /**
     * Reached through the debouncing click listener set up by ErrorViewBinding_ViewBinding;
     * forwards the tap to the stored delegate.
     */
    @OnClick(R.id.universal_preview_error_retry)
    void retry() {
        errorViewDelegate.retry();
    }
}
