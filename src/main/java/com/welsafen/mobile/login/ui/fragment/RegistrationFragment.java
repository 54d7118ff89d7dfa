/*
 * Shows the trial sign-up page in a WebView with JavaScript enabled and file and content access
 * disabled. A progress dialog covers the first load, and a no-network view appears on load errors.
 * RegistrationWebViewClient drives this: page start shows progress until loaded is set, page
 * finish hides it and shows the WebView, and an error blanks the page and shows the retry view.
 * When navigation reaches a URL containing "register_conf", the client returns its "dn" and "un"
 * query parameters to the activity with RESULT_OK and finishes it.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.common.util.NetworkStatus;
import app.databinding.RegistrationViewBinding;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.CommonWebViewClient;
import com.welsafen.mobile.login.ui.LoginBundleWrapper;
import com.welsafen.mobile.utils.WebSecurityUtils;

public class RegistrationFragment extends Fragment {
    private static final String URL = "https://www.trial-signup.example/wsgi/route_to_dc?target=/m/mobile_register_trial2.html";

    /**
     * Set to false by each loadUrl and stays false until the next onPageFinished. While false,
     * every onPageStarted, redirects included, requests the progress dialog.
     */
    private boolean loaded;

    private RegistrationViewBinding binding;

    /**
     * Null whenever no progress dialog is showing; both setInProgress(false) and onDestroy dismiss
     * it and clear the field.
     */
    private ProgressDialog mProgress;

    /**
     * Outside touches are disabled, so cancelling the progress dialog, for example with back,
     * finishes the whole activity instead of only closing the dialog.
     */
    private DialogInterface.OnCancelListener mOnCancelListener = (dialog) -> getActivity().finish();

    private void initWebView() {
        binding.registrationWebview.onCheckIsTextEditor();
        binding.registrationWebview.getSettings().setJavaScriptEnabled(true);
        WebSecurityUtils.disableFileAndContentAccess(binding.registrationWebview.getSettings());
        binding.registrationWebview.setWebViewClient(new RegistrationWebViewClient());
    }

    private void loadUrl() {
        binding.registrationWebview.loadUrl(URL, CommonWebViewClient.commonHeaders(getActivity()));
        // Reset after loadUrl, which only starts an asynchronous load, so the onPageStarted for
        // that load still sees false.
        loaded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RegistrationViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.noNetworkConnectivity.setOnClickListener(v -> reloadUrl());
        initWebView();
        loadUrl();
    }

    public void reloadUrl() {
        if (NetworkStatus.isAvailable(getActivity())) {
            loadUrl();
            // Both views are hidden while reloading; onPageFinished shows the WebView again, or
            // onReceivedError shows the retry view. When no network is available nothing changes
            // and the retry view stays visible.
            binding.registrationWebview.setVisibility(View.GONE);
            binding.noNetworkConnectivity.setVisibility(View.GONE);
        }
    }

    public void setInProgress(boolean inProgress) {
        if (inProgress) {
            // The null-or-not-showing check stops a second dialog from stacking up, for example on
            // a redirect's onPageStarted; isAdded skips showing one when the fragment is not
            // attached.
            if ((mProgress == null || !mProgress.isShowing()) && isAdded()) {
                mProgress = ProgressDialog.show(getActivity(), null, getString(R.string.loading), true, true, mOnCancelListener);
                mProgress.setCanceledOnTouchOutside(false);
            }
        } else {
            if (mProgress != null) {
                mProgress.dismiss();
                mProgress = null;
            }
        }
    }

    public final class RegistrationWebViewClient extends CommonWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setInProgress(false);
            binding.registrationWebview.setVisibility(View.VISIBLE);
            loaded = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            // Progress appears only for the initial load; once a page has finished, later
            // navigation inside the WebView runs without the dialog.
            if (!loaded) setInProgress(true);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Loading a blank page replaces the failed page's content before the retry view is
            // shown.
            binding.registrationWebview.loadUrl("about:blank");
            binding.noNetworkConnectivity.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Phone links never load in the WebView; they open the dialer when the device has
            // telephony and are consumed without any action otherwise.
            if (url.startsWith("tel:")) {
                if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
            // Registration finished: hand the new domain and username back to the caller
            if (url.contains("register_conf")) {
                Uri uri = Uri.parse(url);
                // If a parameter is absent, getQueryParameter returns null and that null is
                // wrapped into the result unchanged.
                String selectedDomain = uri.getQueryParameter("dn");
                String username = uri.getQueryParameter("un");
                Intent result = new Intent();
                LoginBundleWrapper.wrapDomain(result, selectedDomain);
                LoginBundleWrapper.wrapUsername(result, username);
                getActivity().setResult(Activity.RESULT_OK, result);
                getActivity().finish();
                // Runs after finish, which only schedules the end of the activity, so the
                // confirmation page does not stay displayed in the meantime.
                binding.registrationWebview.loadUrl("about:blank");
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
