/*
 * Hosts the login screen as a two-page pager, page 0 an intro and page 1 the login flow, wired to
 * injected navigation, deeplink and login-process objects. onCreate restores the saved intent
 * before building and injecting the component, because later steps read getIntent(); the intent is
 * saved again in onSaveInstanceState. Each onResume hands routing to the LoginNavigator unless the
 * activity is finishing. A dialog button starts the trial-to-paid screen, and its OK result
 * triggers a login with the returned base URL and token.
 */
package com.welsafen.mobile.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.commons.ui.KeyboardUtils;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.AccessToken;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.login.ui.DeeplinkController;
import com.welsafen.mobile.login.ui.HasLoginComponent;
import com.welsafen.mobile.login.ui.LoginFlowFinder;
import com.welsafen.mobile.login.ui.LoginInputView;
import com.welsafen.mobile.login.ui.LoginNavigator;
import com.welsafen.mobile.login.ui.fragment.LoginRequestDialog;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;
import com.welsafen.mobile.propaganda.IntroViewAdapter;
import com.welsafen.mobile.trial.Trial2PaidViewController;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.prefs.DevicePrefs;
import com.welsafen.uicomponents.SplashScreenUtilKt;

import app.di2.LoginComponent2;
import app.di2.LoginComponentFactory;

import java.net.MalformedURLException;
import java.net.URL;

public class LoginActivity extends FragmentActivity implements HasLoginComponent, WelsafenDialog.WelsafenDialogHost {
    public static final String ACTION_ADD_NEW_ACCOUNT = "LoginActivity.ACTION_ADD_NEW_ACCOUNT";
    public static final String EXTRA_GO_TO_SSO_DEEPLINK = "LoginActivity.EXTRA_GO_TO_DEEPLINK";
    public static final String EXTRA_SHOW_LOGIN_CREDENTIALS = "LoginActivity.EXTRA_SHOW_LOGIN_CREDENTIALS";
    public static final String EXTRA_SHOW_REASON_OF_LOGOUT = "LoginActivity.EXTRA_SHOW_REASON_OF_LOGOUT";
    public static final String EXTRA_UNIVERSAL_PREVIEW_BASE_URL = "LoginActivity.EXTRA_UNIVERSAL_PREVIEW_BASE_URL";
    /**
     * Bundle key for the current intent, so a recreated activity sees the intent it last handled,
     * including one delivered through onNewIntent.
     */
    private static final String KEY_INTENT = "intent";
    /**
     * Request code for the trial-to-paid screen; onRightBtnClicked and onActivityResult use the
     * literal 2, so the three must agree.
     */
    private static final int REQUEST_TRIAL_2_PAID = 2;
    public static final int REQUEST_WIDGET = 3;
    public static final String WIDGET_INTENT_SIGN_IN = "LoginActivity.WIDGET_INTENT_SIGN_IN";
    /**
     * Built in onCreate from LoginComponentFactory and handed to fragments through getComponent;
     * null before onCreate runs.
     */
    private LoginComponent2 component;
    /**
     * Set by component.inject in onCreate, like the package-private fields below; all are null
     * until then.
     */
    LoginFlowFinder currentLoginComponentProvider;
    DeeplinkController deeplinkController;
    LoginNavigator loginNavigator;
    LoginProcessViewModel loginProcessViewModel;
    ViewPager mainPager;

    private void disableSwipeIfNeeded() {
        // Only the add-account flow locks the pager; the cast needs the layout's pager to be a
        // LockableViewPager.
        if (ACTION_ADD_NEW_ACCOUNT.equals(getAction())) {
            ((LockableViewPager) this.mainPager).setSwipeLocked(true);
        }
    }

    private String getAction() {
        return getIntent().getAction();
    }

    public static Intent getCallingIntent(Context context, String action) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setAction(action);
        return intent;
    }

    public static Intent getWidgetIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setAction(WIDGET_INTENT_SIGN_IN);
        return intent;
    }

    private void initPager() {
        this.mainPager.setAdapter(new IntroViewAdapter(getSupportFragmentManager()));
        this.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // On page 1, the dragging state hides the focused view's keyboard and the idle state
                // asks the current login flow to show it again.
                if (LoginActivity.this.mainPager.getCurrentItem() == 1 && state == ViewPager.SCROLL_STATE_DRAGGING && LoginActivity.this.getCurrentFocus() != null) {
                    KeyboardUtils.hideKeyboard(LoginActivity.this.getCurrentFocus());
                }
                if (LoginActivity.this.mainPager.getCurrentItem() == 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                    LoginActivity.this.currentLoginComponentProvider.findCurrentLoginFlowComponent().showKeyboard(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    // Reaching the login page clears the ShowPropaganda preference, so later
                    // launches open on page 1.
                    ServiceLocator.getLegacyDevicePrefsManager().set(DevicePrefs.ShowPropaganda.INSTANCE, Boolean.FALSE);
                }
            }
        });
        if (shouldShowPropaganda()) {
            this.mainPager.setCurrentItem(0);
        } else {
            this.mainPager.setCurrentItem(1);
        }
        disableSwipeIfNeeded();
    }

    private boolean shouldShowPropaganda() {
        boolean showPropagandaPref = ServiceLocator.getLegacyDevicePrefsManager().get(DevicePrefs.ShowPropaganda.INSTANCE).booleanValue();
        // With an intent, the intro shows only for a MAIN launch while the preference is still
        // true; a deeplink intent with the preference true still opens on page 1. Without an
        // intent the preference alone decides.
        return getIntent() == null ? showPropagandaPref : showPropagandaPref && "android.intent.action.MAIN".equals(getIntent().getAction());
    }

    private void showLogoutReason() {
        // Not cancelable, so the user must press the right button to close it.
        LoginRequestDialog dialog = LoginRequestDialog.Companion.newInstance(new WelsafenBottomButtonsDialog.Builder().setRightBtnTxt(getString(R.string.ok_got_it)).setCancelable(false).setTitle(getString(R.string.logout_reason_title)).setMessage(getString(R.string.logout_reason_description)).build());
        getSupportFragmentManager().beginTransaction().add(dialog, "LoginRequestDialog.TAG").commit();
    }

    @Override
    public LoginComponent2 getComponent() {
        return this.component;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // RESULT_OK (-1) from request 2 carries baseUrl and accessToken extras copied from the
        // dialog arguments in onRightBtnClicked; a malformed base URL is logged through AppUtils
        // and no login happens.
        if (i == 2 && i2 == -1) {
            try {
                this.loginProcessViewModel.login(new URL(intent.getStringExtra("baseUrl")), new AccessToken(intent.getStringExtra("accessToken")));
            } catch (MalformedURLException e) {
                AppUtils.logCrashlyticsException(e);
            }
        } else if (i == 48 && i2 != -1) {
            this.loginNavigator.startMasterActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // While a login runs, back cancels it instead of leaving: the subscription is reset and
        // the current flow's progress stops; the press is consumed even when no flow component is
        // found.
        if (this.loginProcessViewModel.isOngoing()) {
            this.loginProcessViewModel.resetSubscription();
            LoginInputView findCurrentLoginFlowComponent = this.currentLoginComponentProvider.findCurrentLoginFlowComponent();
            if (findCurrentLoginFlowComponent != null) {
                findCurrentLoginFlowComponent.stopProgress();
                return;
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCancelled(WelsafenDialog welsafenDialog) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SplashScreenUtilKt.installSplashWithAdjustedTime(this);
        // Restoring the saved intent first means injection, pager setup and deeplink handling
        // below work with the intent from before recreation, not the original launch intent.
        if (bundle != null) {
            setIntent((Intent) bundle.getParcelable(KEY_INTENT));
        }
        setContentView(R.layout.pager_main_view);
        // Injection must happen before initPager and the deeplinkController call, both of which
        // rely on injected fields.
        this.component = LoginComponentFactory.getInstance().build(this);
        this.component.inject(this);
        resetThirdPartyContainerIfNeeded(getIntent());
        initPager();
        this.deeplinkController.restoreStateFrom(bundle);
        // The logout reason appears only on a fresh start; removing the extra keeps it from
        // showing again once the intent is saved and restored.
        if (bundle == null && getIntent().getBooleanExtra(EXTRA_SHOW_REASON_OF_LOGOUT, false)) {
            showLogoutReason();
            getIntent().removeExtra(EXTRA_SHOW_REASON_OF_LOGOUT);
        }
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog welsafenBottomButtonsDialog) {
        welsafenBottomButtonsDialog.dismiss();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent being replaced goes to the deeplink controller before setIntent, so the
        // controller keeps the previous intent while onResume's navigation sees the new one.
        this.deeplinkController.setPreviousIntent(getIntent());
        setIntent(intent);
        resetThirdPartyContainerIfNeeded(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFinishing()) {
            this.loginNavigator.navigateForIntent();
        }
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog welsafenBottomButtonsDialog) {
        // Reacts only to dialog id 195 and only when the network check passes; the dialog's
        // arguments supply the token and base URL that onActivityResult later logs in with.
        if (welsafenBottomButtonsDialog.getDialogId() == 195 && NetworkUtils.validateNetworkWithDefaultMessage(this)) {
            new LegacyEventsLogger(this).logTrialShowSubscribeView("loginView");
            Intent intent = new Intent(this, Trial2PaidViewController.class);
            intent.putExtra("accessToken", welsafenBottomButtonsDialog.getArguments().getString("accessToken"));
            intent.putExtra("baseUrl", welsafenBottomButtonsDialog.getArguments().getString("baseUrl"));
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable(KEY_INTENT, getIntent());
        this.deeplinkController.saveStateInto(bundle);
    }

    public void resetThirdPartyContainerIfNeeded(Intent intent) {
        // The third-party picker flag is left as it is only for the file-picker sign-in and
        // add-account actions; any other action, a null action or a null intent clears it.
        if (intent == null || intent.getAction() == null || (!intent.getAction().equals("com.welsafen.mobile.filepicker.signin") && !intent.getAction().equals(ACTION_ADD_NEW_ACCOUNT))) {
            WelsafenAppObj.setIsThirdPartyContentPicker(false);
        }
    }
}
