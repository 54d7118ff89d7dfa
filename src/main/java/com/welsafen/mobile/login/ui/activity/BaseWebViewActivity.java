/*
 * Hosts a WebView for an authentication flow and reports failures to the caller through result
 * codes. onCreate inflates the layout and configures the WebView, then lets the subclass read its
 * parameters. On a fresh start it also clears cookies and calls startFlow; on recreation the
 * WebView state comes back through onRestoreInstanceState instead. The inner client shows a
 * cancelable progress dialog while a page loads, hides it when loading finishes and forwards the
 * finished URL to the subclass. Host-lookup and SSL errors end the activity with a failure code,
 * and cancelling the progress dialog also finishes it.
 */
package com.welsafen.mobile.login.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsafen.mobile.R;
import com.welsafen.mobile.common.CommonWebViewClient;
import com.welsafen.mobile.utils.WebSecurityUtils;

import app.common.util.NetworkStatus;
import app.databinding.WebViewRefBinding;

/**
 * Base activity showing authentication web pages in a WebView.
 * Subclasses start the flow, pick the URLs they handle and react to finished pages.
 */
public abstract class BaseWebViewActivity extends Activity {

    /**
     * Consecutive codes from RESULT_FIRST_USER upward, so they never collide with RESULT_OK or
     * RESULT_CANCELED.
     */
    public static final int RESULT_FAILED_HOST_NOT_FOUND = Activity.RESULT_FIRST_USER;
    public static final int RESULT_FAILED_CERT = Activity.RESULT_FIRST_USER + 1;
    public static final int RESULT_FAILED_NO_NETWORK = Activity.RESULT_FIRST_USER + 2;
    public static final int RESULT_FAILED = Activity.RESULT_FIRST_USER + 3;

    /**
     * Assigned from the binding in onCreate before initWebView runs, so every lifecycle and client
     * callback below relies on onCreate having run first.
     */
    WebView webView;
    private ProgressDialog mProgress;
    private WebViewRefBinding binding;

    /**
     * Unless a failure result was set earlier, the caller receives the default RESULT_CANCELED
     * when the user backs out of the progress dialog.
     */
    private void onCancelDialog(final DialogInterface dialog) {
        finish();
    }

    private DialogInterface.OnCancelListener mOnCancelListener = dialog -> onCancelDialog(dialog);

    public BaseWebViewActivity() {}

    public abstract void startFlow();

    /**
     * CookieSyncManager must be created before CookieManager is used on older platform versions;
     * removing all cookies starts each new flow without a previous session.
     */
    private void clearCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Keeps at most one dialog: a new one is shown only when none is showing, and hiding drops the
     * reference so the next page start builds a fresh one.
     */
    private void setInProgress(boolean inProgress) {
        if (inProgress) {
            if (mProgress == null || !mProgress.isShowing()) {
                // Indeterminate and cancelable; touch-outside cancel is turned off below, so only
                // the back key reaches mOnCancelListener.
                mProgress = ProgressDialog.show(this, null, getString(R.string.verfying), true, true, mOnCancelListener);
                mProgress.setCanceledOnTouchOutside(false);
            }
        } else {
            if (mProgress != null) {
                mProgress.dismiss();
                mProgress = null;
            }
        }
    }

    public abstract void initParameters(Intent intent, Bundle savedInstanceState);

    /**
     * Returning true makes the client consume the URL so the WebView does not load it.
     */
    public abstract boolean webViewCaresAboutUrl(String url);

    public abstract void onPageFinished(String url);

    /**
     * Runs before initParameters and startFlow, so these settings apply before any page loads; the
     * cache is both disabled and cleared, and passwords and form data are not stored.
     */
    public void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        //deny loading local files and content providers from the web pages
        WebSecurityUtils.disableFileAndContentAccess(webView.getSettings());

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);

        webView.setWebViewClient(new ActivityWebViewClient());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewRefBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        webView = binding.browser;
        initWebView();

        initParameters(getIntent(), savedInstanceState);

        // On recreation cookies are kept and the flow is not restarted, because the restored
        // WebView state continues the previous page.
        if (savedInstanceState == null) {
            clearCookies();
            startFlow();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any load in progress and dismisses a showing progress dialog so it does not
        // outlive the activity window.
        webView.stopLoading();
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView's saved navigation state written by onSaveInstanceState.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    public final class ActivityWebViewClient extends CommonWebViewClient {

        private ActivityWebViewClient() {}

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The dialog is hidden before the subclass sees the URL, so the subclass may finish
            // the activity or start another load.
            setInProgress(false);
            BaseWebViewActivity.this.onPageFinished(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setInProgress(true);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // URLs the subclass claims are consumed here; all others fall back to the shared
            // client's handling.
            if (webViewCaresAboutUrl(url)) {
                return true;
            } else {
                return super.shouldOverrideUrlLoading(webView, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only host-lookup failures end the activity: with a network available the host is
            // reported as not found, otherwise as no network. Other error codes only reach the
            // superclass.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                if (NetworkStatus.isAvailable(BaseWebViewActivity.this)) {
                    setResult(RESULT_FAILED_HOST_NOT_FOUND);
                    finish();
                } else {
                    setResult(RESULT_FAILED_NO_NETWORK);
                    finish();
                }
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // After the superclass handles the error, any certificate failure finishes the
            // activity with RESULT_FAILED_CERT.
            super.onReceivedSslError(view, handler, error);
            setResult(RESULT_FAILED_CERT);
            finish();
        }

    }
}
