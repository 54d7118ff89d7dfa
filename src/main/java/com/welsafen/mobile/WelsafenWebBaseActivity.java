/*
 * Base activity for a WebView screen with a toolbar, a progress bar, an error view and a refresh
 * menu item. onCreate inflates the layout, lets the subclass configure the WebView and then calls
 * startLoading. While the activity is started, a connectivity receiver enables or disables refresh
 * and shows an indefinite no-network snackbar. Back navigation steps through the WebView history
 * first, and all cookies are removed when the activity is destroyed.
 */
package com.welsafen.mobile;

import static com.welsafen.analytics.events.CiDashboardEvents.createRefresh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;

import app.common.util.NetworkStatus;

public abstract class WelsafenWebBaseActivity extends AppCompatActivity {

  protected WebView webView;
  protected String mPostUrl;

  public View mErrorView;
  public ProgressBar mProgressView;

  private MenuItem refreshButton;
  private Snackbar snackbar;

  /**
   * Registered in onStart and unregistered in onStop, so network changes are handled only while
   * the activity is started.
   */
  private BroadcastReceiver mNetworkBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (NetworkStatus.isAvailable(context)) {
        onNetworkAvailable();
      } else {
        onNetworkNotAvailable();
      }
    }

  };

  private void handleErrorViewClick(View view) {
    refresh();
  }

  public abstract void configureWebView(WebView webView);

  public abstract byte[] getPostData() throws UnsupportedEncodingException;

  public abstract String getTypeForAnalytics();

  public abstract void startLoading();

  @Override
  public void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
      // skip back over redirect entries
      while (webView.copyBackForwardList().getCurrentIndex() != 0
          && webView.copyBackForwardList().getCurrentItem()
          .getOriginalUrl().contains("redirect_uri")) {
        webView.goBack();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_ci_dashboard);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    mProgressView = (ProgressBar) findViewById(R.id.ci_progress);
    mErrorView = findViewById(R.id.ci_error_view);
    webView = (WebView) findViewById(R.id.ci_dashboard_web_view);
    configureWebView(webView);
    // Tapping the error view retries through refresh, which reloads only when a network is
    // available.
    findViewById(R.id.ci_error_view).setOnClickListener(v -> handleErrorViewClick(v));
    startLoading();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.ci_dashboard, menu);
    // Null until the menu is created, which is why the network callbacks check it before use.
    refreshButton = menu.findItem(R.id.dashboard_refresh);
    return true;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    CookieManager.getInstance().removeAllCookies(null);
  }

  public void onNetworkAvailable() {
    if (refreshButton != null) {
      refreshButton.setEnabled(true);
    }
    if (snackbar != null) {
      snackbar.dismiss();
      snackbar = null;
    }
  }

  public void onNetworkNotAvailable() {
    // The previous snackbar is dismissed before a new one is made, so repeated disconnect
    // broadcasts leave a single indefinite snackbar on screen.
    synchronized (this) {
      if (snackbar != null) {
        snackbar.dismiss();
      }
      if (refreshButton != null) {
        refreshButton.setEnabled(false);
      }
      snackbar = Snackbar.make(findViewById(R.id.ci_parent),
              R.string.no_network_connection, Snackbar.LENGTH_INDEFINITE);
      snackbar.show();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      onBackPressed();
    } else if (id == R.id.dashboard_refresh) {
      // Logs the analytics refresh event only when the subclass supplies a type.
      if (getTypeForAnalytics() != null) {
        createRefresh(getTypeForAnalytics()).log();
      }
      refresh();
    }
    // Both handled items still fall through to the superclass result instead of returning true.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart() {
    super.onStart();
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    registerReceiver(mNetworkBroadcastReceiver, filter);
  }

  @Override
  public void onStop() {
    super.onStop();
    unregisterReceiver(mNetworkBroadcastReceiver);
  }

  public void refresh() {
    // Offline, refresh does nothing and the error view stays visible. Online, it hides the error
    // view and reloads the current page.
    if (NetworkStatus.isAvailable(WelsafenWebBaseActivity.this)) {
      mErrorView.setVisibility(View.GONE);
      webView.reload();
    }
  }

}
