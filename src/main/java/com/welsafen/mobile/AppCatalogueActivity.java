/*
 * Shows a web catalogue that is loaded by POSTing an access token fetched from
 * AppCatalogueService. startLoading fetches the token, keeps it in accessToken and posts it to the
 * URL taken from the intent extra. The nested WebViewClient switches the progress and error views
 * as pages start, finish or fail. On a main-frame 401 it fetches a fresh token and reloads. The
 * accessToken field is state shared by both token callbacks and getPostData.
 */
package com.welsafen.mobile;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsafen.mobile.api.services.AppCatalogueService;
import com.welsafen.mobile.common.CommonWebViewClient;
import com.welsafen.mobile.utils.WebSecurityUtils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

import rx.Subscriber;

public class AppCatalogueActivity extends WelsafenWebBaseActivity {
    /**
     * Intent extra key; its value is the catalogue URL that startLoading reads.
     */
    public static String APP_CATALOGUE_URL = "welsafen.com.AppCatalogueActivity.app_catalogue_url";
    /**
     * Null until the first token arrives, so a body built before then reads "token=null".
     */
    private String accessToken;

    public final class AppCatalogueWebViewClient extends CommonWebViewClient {
        private AppCatalogueWebViewClient() {
            super();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            mProgressView.setVisibility(View.GONE);
            // The error path loads about:blank, and the finish of that load must not hide the
            // error view it just showed, so only real pages clear it.
            if (!"about:blank".equals(url)) {
                mErrorView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mProgressView.setVisibility(View.VISIBLE);
            // Same rule as onPageFinished: starting about:blank keeps any error view on screen.
            if (!"about:blank".equals(url)) {
                mErrorView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mProgressView.setVisibility(View.GONE);
            //check if there is no internet connection
            if (request.isForMainFrame() && error.getErrorCode() != WebViewClient.ERROR_HOST_LOOKUP) {
                mErrorView.setVisibility(View.VISIBLE);
                view.loadUrl("about:blank");
            }
        }
        @Override
        public void onReceivedHttpError (WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // On a 401 for the main page a new token is fetched. It is stored before refresh() runs, so getPostData
            // returns the new token from then on. Token errors are ignored and the page stays as
            // it is.
            if (request.isForMainFrame() && errorResponse.getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // Inside the client, this refers to the WebViewClient, so the activity's base
                // context is passed to the service instead.
                new AppCatalogueService(getBaseContext()).getAppCatalogueAccessToken().subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String token) {
                        accessToken = token;
                        refresh();
                    }
                });
            }
        }
    }

    @Override
    public void configureWebView(WebView webView) {
        webView.setWebViewClient(new AppCatalogueWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript stays enabled for the catalogue, while file and content access are switched
        // off through the shared helper.
        WebSecurityUtils.disableFileAndContentAccess(webView.getSettings());
    }

    @Override
    public byte[] getPostData() throws UnsupportedEncodingException {
        // Form-style body "token=<value>", encoded with getBytes and the platform default charset;
        // startLoading builds the same body inline.
        return ("token=" + accessToken).getBytes();
    }

    @Override
    public String getTypeForAnalytics() {
        return null;
    }

    @Override
    public void startLoading() {
        // Nothing is loaded until a token arrives. If the token call fails, no page loads and the
        // error view is shown.
        final String url = getIntent().getStringExtra(APP_CATALOGUE_URL);
        new AppCatalogueService(this).getAppCatalogueAccessToken().subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mProgressView.setVisibility(View.GONE);
                mErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(String token) {
                accessToken = token;
                // The token is stored before the post, so later calls to getPostData send this
                // same token.
                webView.postUrl(url, ("token=" + accessToken).getBytes());
            }
        });
    }
}
