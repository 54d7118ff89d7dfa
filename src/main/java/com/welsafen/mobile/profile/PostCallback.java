/*
 * Receives the outcome of the credential POST. A redirect has its cookies stored and its Location
 * loaded in the web view. Any other response or a network error shows the error view over a blank
 * page. View work is posted to the web view because OkHttp calls back off the main thread.
 */
package com.welsafen.mobile.profile;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PostCallback implements Callback {
    final WebView webView;
    final ContentIntelligenceDashboardActivity activity;

    public PostCallback(ContentIntelligenceDashboardActivity activity,
            WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        webView.post(() -> {
            activity.mProgressView.setVisibility(View.GONE);
            activity.mErrorView.setVisibility(View.VISIBLE);
            webView.loadUrl("about:blank");
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the response on every path, including the early return.
        try (Response r = response) {
            if (!r.isRedirect()) {
                // Any non-redirect status, e.g. 200 or 401, is handled exactly like a network
                // failure.
                onFailure(call, new IOException("Unexpected response " + r.code()));
                return;
            }
            String url = activity.postRequestHelper.proceedRedirect(r, CookieManager.getInstance());
            webView.post(() -> webView.loadUrl(url));
        }
    }
}
