/*
 * Runs an in-app authorization for its caller. It makes sure the user has an access token, loads a
 * server-provided redirect page in a WebView with that token as an Authorization header, then
 * sends the WebView to a token-exchange URL built from the caller's query parameters. The WebView
 * client reissues every navigation itself so the header reaches approved hosts, and it watches
 * finished pages for the fixed redirect URI, whose code or error parameter becomes the activity
 * result. AuthUrls holds the static URL builders; waitingForAuth and redirectUri are the state
 * shared across resumes and callbacks.
 */
package com.welsafen.mobile.microsoftApp2App;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import app.cfs.CfsUrls;

import com.welsafen.analytics.events.IntegrationsEvents;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.api.services.App2AppAuthService;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.dependencies.module.AppModule;
import com.welsafen.mobile.dependencies.module.OpenFileModule;
import com.welsafen.mobile.login.ui.activity.LoginActivity;

import app.databinding.App2AppLayoutBinding;

import app.di2.DaggerAppComponent;
import app.di2.OpenFileComponent;

import app.terms.model.UserPrefsFacade;

public class MicrosoftApp2AppAuthActivity extends FragmentActivity {
     /**
      * True until the login screen has been launched once; after that, a resume without a token
      * ends the activity instead of reopening login.
      */
     private boolean waitingForAuth;
     /**
      * Raw query string from the caller's extras, later read for client_id, scope, response_type
      * and the text after "&rs=".
      */
     private String microsoftAuthorizeUrlQueryParams;
     private final  String AUTHORIZE_URL_QUERY_PARAMS_KEY = "AuthorizeUrlQueryParams";
     private App2AppLayoutBinding binding;
     /**
      * Set from the auth service; its host may receive the header, and a page finishing at exactly
      * this URL triggers the token-exchange step.
      */
     private String redirectUri;
     public MicrosoftApp2AppAuthActivity() {
          waitingForAuth = true;
     }
     private boolean isUserIsLoggedIn() {
          // Logged in means the token half of the CFS URL/token pair is non-empty; authHeader
          // reads the same pair.
          return !TextUtils.isEmpty(CfsUrls.getCfsUrlAndAccessToken().second);
     }
     private String authHeader() {
          // For a token abc this yields "OAUTH oauth_token=abc,oauth_version=2.0".
          return "OAUTH oauth_token=" + CfsUrls.getCfsUrlAndAccessToken().second + ",oauth_version=2.0";
     }
     @Override
     public void onCreate(final Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          binding = App2AppLayoutBinding.inflate(getLayoutInflater());
          setContentView(binding.getRoot());
          DaggerAppComponent.builder()
              .applicationModule(new AppModule(WelsafenAppObj.getWelsafenAppObj(getApplication())))
              .openFileComponent(OpenFileComponent.builder()
                  .openFileModule(new OpenFileModule())
                  .build())
              .build()
              .inject(this);
     }
     @SuppressLint("SetJavaScriptEnabled")
     @Override
     public void onResume() {
          super.onResume();
          // The first resume without a token opens login; returning from login still without a
          // token then closes this screen.
          if (!isUserIsLoggedIn()) {
                if (waitingForAuth) {
                     waitingForAuth = false;
                     startLogin();
                } else {
                     finish();
                }
          } else {
                // JavaScript is enabled before any page loads so the authorization pages can run
                // their scripts.
                binding.app2appWebview.setWebViewClient(new AuthWebViewClient(this));
                binding.app2appWebview.getSettings().setJavaScriptEnabled(true);
                final BaseBundle extras = getIntent().getExtras();
                // Without the caller's query parameters nothing can be exchanged, so the activity
                // closes without setting a result.
                if (extras == null || !extras.containsKey(AUTHORIZE_URL_QUERY_PARAMS_KEY)) {
                     finish();
                } else {
                     microsoftAuthorizeUrlQueryParams = extras.getString(AUTHORIZE_URL_QUERY_PARAMS_KEY);
                     startLoading();
                }
          }
     }
     private void startLoading() {
          final ArrayMap<String, String> headers = new ArrayMap<>();
          headers.put("Authorization",authHeader());
          // On success the redirect page loads with the header; on failure the spinner is hidden
          // and the caller gets the error result.
          new App2AppAuthService(this).getApp2AppAuthRedirectUrl()
              .subscribe(redirectUrl -> {
                redirectUri = redirectUrl;
                binding.app2appWebview.loadUrl(redirectUri, headers);
              }, e -> {
                binding.app2appSpinner.setVisibility(View.GONE);
                returnError();
          });
     }
     public final class AuthWebViewClient extends WebViewClient {

          private final Context context;

          public AuthWebViewClient(Context context) {
               this.context = context;
          }
          private ArrayMap<String, String> commonHeaders() {
               final ArrayMap<String, String> map = new ArrayMap<>();
               map.put("Authorization",authHeader());
               return map;
          }
          /**
           * Only https URLs whose host matches the integrations host, the user's domain or the
           * redirect page's host get the access token; any other URL, or one with no host, loads
           * without it.
           */
          private boolean carriesAuthorization(String u) {
               final Uri target = Uri.parse(u);
               final String host = target.getHost();
               if (host == null || !"https".equalsIgnoreCase(target.getScheme())) {
                    return false;
               }
               final UserPrefsFacade prefs = new LegacyUserProvider(context).get();
               return host.equalsIgnoreCase(Uri.parse(AuthUrls.getIntegrationsUrl(prefs)).getHost())
                       || host.equalsIgnoreCase(Uri.parse("https://" + prefs.getDomain("")).getHost())
                       || (redirectUri != null && host.equalsIgnoreCase(Uri.parse(redirectUri).getHost()));
          }
          private void loadWithHeaders(WebView view, String u) {
               if (carriesAuthorization(u)) {
                    view.loadUrl(u, commonHeaders());
               } else {
                    view.loadUrl(u);
               }
          }
          @Override
          public void onPageFinished(WebView view, String u) {
               super.onPageFinished(view, u);
               // Exact match on the service's redirect page starts the second step: the WebView is
               // sent to the token-exchange URL.
               if(u.equals(redirectUri)) {
                    binding.app2appSpinner.setVisibility(View.GONE);
                    final String url = AuthUrls.createTokenExchangeString(
                        microsoftAuthorizeUrlQueryParams, new LegacyUserProvider(context).get());
                     loadWithHeaders(view, url);
               } else if(u.startsWith(AuthUrls.getRedirectUri())) {
                    final Uri uri = Uri.parse(u);
                    final String code = uri.getQueryParameter("code");
                    final String error = uri.getQueryParameter("error");
                    // A page with neither parameter leaves the activity open and waiting.
                    if(code != null) {
                          returnResult(code);
                    } else if(error != null) {
                          returnError();
                    }
               }
          }
          /**
           * Returning true after loading the URL ourselves stops the WebView's own navigation, so
           * every link and redirect goes through loadWithHeaders.
           */
          @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
               final String u = request.getUrl().toString();
               loadWithHeaders(view, u);
               return true;
          }
          @Override public boolean shouldOverrideUrlLoading(WebView view, String u) {
               loadWithHeaders(view, u);
               return true;
          }
          @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
               String url = request.getUrl().toString();
               // Delegates to the inherited URL-string overload, which this class leaves
               // unchanged.
               return shouldInterceptRequest(view, url);
          }
     }
     public void returnError() {
          IntegrationsEvents.createMSOfficeLogin().log();
          final Intent resultIntent = new Intent();
          // The caller receives query-parameter-style text under this key: "error=invalid_request"
          // here, "code=…" on success.
          resultIntent.putExtra("ResonponseUrlQueryParams","error=invalid_request");
          setResult(Activity.RESULT_CANCELED, resultIntent);
          finish();
     }
     public void returnResult(String code) {
          IntegrationsEvents.createMSOfficeLogin().log();
          final Intent resultIntent = new Intent();
          resultIntent.putExtra("ResonponseUrlQueryParams","code=" + code);
          setResult(Activity.RESULT_OK, resultIntent);
          finish();
     }
     public static final class AuthUrls {
          public static String getIntegrationsUrl(final UserPrefsFacade SharedPreferenceManager) {
               // The QA flag in the user's preferences picks the staging host; otherwise the
               // production partner host is used.
               return SharedPreferenceManager.isQADomain()
                       ? "https://integrations-staging.qa-welsafen.com" :
                       "https://us-partner-integrations.welsafen.com";
          }
          public static String getRedirectUri() {
               return "https://welsafen.com";
          }

          public static String getClientID(String redirectUriQueryParams) {
               // Prefixing "?" makes Uri parse the raw string as a query; e.g.
               // "client_id=a%20b&rs=x" gives "a b", which is then re-encoded as "a%20b".
               final String id = Uri.parse("?" + redirectUriQueryParams).getQueryParameter("client_id");
               return Uri.encode(id);
          }
          public static String getScope(String redirectUriQueryParams) {
               final String scope = Uri.parse("?" + redirectUriQueryParams).getQueryParameter("scope");
               return Uri.encode(scope);
          }
          public static String getDomain(final UserPrefsFacade SharedPreferenceManager) {
               // The whole origin is encoded, so domain acme.example becomes
               // "https%3A%2F%2Facme.example".
               return Uri.encode("https://" + SharedPreferenceManager.getDomain(""));
          }
          public static String getResponseType(String redirectUriQueryParams) {
               final String responseType = Uri.parse("?" + redirectUriQueryParams).getQueryParameter("response_type");
               return Uri.encode(responseType);
          }

          public static String createTokenExchangeString(String redirectUriQueryParams,
                                                         UserPrefsFacade sharedPreferenceManager) {
               // The rs value is everything after the first "&rs=" up to any second one, passed on
               // without re-encoding; params lacking "&rs=" make the [1] index throw
               // ArrayIndexOutOfBoundsException.
               final String from = "&rs=";
               return getIntegrationsUrl(sharedPreferenceManager)
                       + "/msoffice/authgate/redirect?"
                       + "client_id=" + getClientID(redirectUriQueryParams)
                       + "&redirect_uri=" + getRedirectUri()
                       + "&response_type=" + getResponseType(redirectUriQueryParams)
                       + "&scope=" + getScope(redirectUriQueryParams)
                       + "&rs=" + redirectUriQueryParams.split(from)[1]
                       + "&domain=" + getDomain(sharedPreferenceManager);
          }
     }

     private void startLogin() {
          final Intent intent = new Intent(this, LoginActivity.class);
          // Launching login with NEW_TASK means this screen only learns the outcome by checking
          // the token on its next resume.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.setAction("com.welsafen.mobile.login");
          startActivity(intent);
     }
}
