/*
 * Hosts a web view that signs the user into a server-rendered page by sending a credential POST
 * outside the web view and then loading the redirect target. startLoading sets the POST endpoint,
 * and postRedirect sends the subclass's body through PostRequestHelper. PostCallback stores the
 * cookies and loads the Location URL on the web view's thread. DashboardWebViewClient toggles the
 * progress and error views by URL and hands file and folder links back to the caller as an
 * activity result. It answers a login-page redirect by posting once more. Subclasses choose the
 * body and the page type.
 */
package com.welsafen.mobile.profile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.welsafen.mobile.WelsafenWebBaseActivity;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.CommonWebViewClient;
import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.user.User2;

import java.io.UnsupportedEncodingException;

@SuppressWarnings("WeakerAccess")
public abstract class ContentIntelligenceDashboardActivity extends WelsafenWebBaseActivity {
    /**
     * Set in onCreate before the base class's onCreate runs; PostCallback reads it to turn the
     * redirect response into a URL.
     */
    PostRequestHelper postRequestHelper;
    /**
     * Set when a login redirect has sent the credential POST again, cleared once the dashboard
     * page finishes loading.
     */
    private boolean loginRedirectPosted;

    /**
     * Sends asynchronously, so mPostUrl must already be set by startLoading; OkHttp delivers the
     * result off the main thread, which is why PostCallback posts its view work to the web view.
     */
    private void doPostCall(final WebView webView) throws UnsupportedEncodingException {
        postRequestHelper.doPostCall(mPostUrl, getPostData()).enqueue(new PostCallback(this, webView));
    }

    /**
     * The error view is hidden before each attempt; if the body cannot be encoded, no request is
     * sent and the error view is shown instead.
     */
    private void postRedirect(WebView webView) {
        findViewById(R.id.ci_error_view).setVisibility(View.GONE);
        try {
            doPostCall(webView);
        } catch (UnsupportedEncodingException ex) {
            findViewById(R.id.ci_error_view).setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView(WebView webView) {
        webView.setWebViewClient(new DashboardWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Remote web debugging and DOM storage are switched on only when the app is built
        // debuggable.
        boolean debugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (debugMode) {
            WebView.setWebContentsDebuggingEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always closes the activity, whatever page the web view is on.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so it is already set if loading begins during base setup.
        postRequestHelper = new PostRequestHelper(new EntitlementRestrictions(this));
        super.onCreate(savedInstanceState);
    }

    @Override
    public abstract byte[] getPostData() throws UnsupportedEncodingException;
    public abstract String getType();

    @Override
    public abstract String getTypeForAnalytics();

    @Override
    public void startLoading() {
        // The endpoint the credential body is posted to; the client's onPageStarted and
        // onPageFinished compare loaded URLs against it, and its base comes from the current user.
        mPostUrl = AppUtils.getBrandNewUrl(ServiceLocator.getLegacyUserManager().current())
                + "/rest/public/navigate/mobile/url";

        postRedirect(webView);
    }

    public final class DashboardWebViewClient extends CommonWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The progress view hides once the page for getType() finishes, e.g. a URL ending in
            // /app/mobile.do#dashboard/ for the admin screen, or once the POST URL itself
            // finishes.
            if (url.endsWith("/app/mobile.do#" + getType() + "/") || url.equals(mPostUrl)) {
                mProgressView.setVisibility(View.GONE);
            }
            // Reaching the target page closes the retry window, so a later login redirect may post
            // again.
            if (url.endsWith("/app/mobile.do#" + getType() + "/")) {
                loginRedirectPosted = false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // about:blank is loaded after errors and must leave the error view showing; any other
            // page start hides it.
            if (!"about:blank".equals(url)) {
                mErrorView.setVisibility(View.GONE);
            }

            // The progress view shows only when the POST URL itself starts loading.
            if (url.equals(mPostUrl)) {
                mProgressView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            mProgressView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
            // Blanking the web view keeps the failed page from showing behind the error view.
            view.loadUrl("about:blank");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based callback is forwarded to the string overload so both paths share
            // one routing.
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            User2 user = ServiceLocator.getLegacyUserManager().current();

            if (url.startsWith("welsafen://file")) {
                Uri uri = new Uri.Builder()
                        .scheme("welsafen")
                        .authority(AppUtils.getDomainAuthority(user))
                        .appendPath("file")
                        .appendPath(Uri.parse(url).getLastPathSegment())
                        .build();
                setResult(RESULT_OK, new Intent().setData(uri));
                finish();

                return true;
            } else if (url.startsWith("welsafen://folder")) {
                Uri uri = new Uri.Builder()
                        .scheme("welsafen")
                        .authority(AppUtils.getDomainAuthority(user))
                        .appendPath("openFolder")
                        .appendQueryParameter("path", url.substring("welsafen://folder".length()))
                        .build();
                setResult(RESULT_OK, new Intent().setData(uri));
                finish();

                return true;
            } else if (url.startsWith(AppUtils.getBrandNewUrl(user)
                    + "/loginDomain.do")) {

                // A redirect to the login page is not shown. The credential POST is sent again
                // instead, once: a second redirect before the dashboard loads shows the error view.
                if (loginRedirectPosted) {
                    mProgressView.setVisibility(View.GONE);
                    mErrorView.setVisibility(View.VISIBLE);
                    return true;
                }
                // Set before posting, so a login redirect caused by this repost is treated as the
                // second one.
                loginRedirectPosted = true;
                postRedirect(view);

                return true;
            }

            // All other URLs get the base client's handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
