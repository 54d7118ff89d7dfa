/*
 * Builds the login screen's dependencies from one Activity and its FragmentManager. On
 * construction it makes sure four headless fragments are attached under fixed tags: the login and
 * forgot-password view models and the TFA and SSO starters. The getter methods then look these
 * fragments up by tag instead of keeping references to them. The remaining methods wrap the
 * Activity or a FragmentManager in helper objects, creating a new one on each call.
 */
package com.welsafen.mobile.dependencies.module;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.SsoRedirectStore;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword;
import com.welsafen.mobile.login.ui.fragment.SSOStarterFragment;
import com.welsafen.mobile.login.ui.fragment.TFAStarterFragment;
import com.welsafen.mobile.login.viewmodel.ForgotPasswordProcessViewModel;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;
import com.welsafen.mobile.utils.MainThreadHandler;

import app.errors3.DialogFactory;
import app.errors3.FragmentDialogFactory;
import dagger.Module;

@Module
public final class LoginUiModule {
    /**
     * These tags are shared between the constructor's add() calls and the findFragmentByTag
     * lookups. Changing one side alone makes the lookup return null.
     */
    private static final String FORGOT_PASSWORD_TAG = "module.forgotPassword";
    private static final String LOGIN_PROCESS_COORDINATOR_TAG = "module.loginProcessCoordinator";
    private static final String SSO_STARTER_FRAG = "module.SSOStarter";
    private static final String TFA_STARTER_TAG = "module.TFAStarter";
    private final Activity activity;
    private final FragmentManager fragmentManager;

    public LoginUiModule(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // Only the login coordinator's tag is checked. If that fragment is already attached, for
        // instance after the FragmentManager restored its fragments, none of the four is added
        // again, which avoids duplicate tags.
        if (loginProcessCoordinator() == null) {
            // All four fragments go in one transaction, and commitNow() runs it synchronously, so
            // the tag lookups below find them as soon as the constructor returns.
            this.fragmentManager.beginTransaction().add(LoginProcessViewModel.newInstance(), LOGIN_PROCESS_COORDINATOR_TAG).add(new ForgotPasswordProcessViewModel(), FORGOT_PASSWORD_TAG).add(new TFAStarterFragment(), TFA_STARTER_TAG).add(new SSOStarterFragment(), SSO_STARTER_FRAG).commitNow();
        }
    }

    public Activity activity() {
        return this.activity;
    }

    /**
     * Wraps the FragmentManager passed in, not the stored field.
     */
    public DialogForgotPassword.DialogForgotPasswordFinder dialogForgotPasswordDiscovery(FragmentManager fragmentManager) {
        return new DialogForgotPassword.DialogForgotPasswordFinder(fragmentManager);
    }

    public ForgotPasswordProcessViewModel forgotPasswordProcessViewModel() {
        // Casts the tagged fragment; returns null if no fragment carries the tag.
        return (ForgotPasswordProcessViewModel) this.fragmentManager.findFragmentByTag(FORGOT_PASSWORD_TAG);
    }

    public FragmentManager fragmentManager() {
        return this.fragmentManager;
    }

    public DialogFactory informativeDialogFactory(FragmentManager fragmentManager) {
        return new FragmentDialogFactory(fragmentManager);
    }

    public LoginProcessViewModel loginProcessCoordinator() {
        return (LoginProcessViewModel) this.fragmentManager.findFragmentByTag(LOGIN_PROCESS_COORDINATOR_TAG);
    }

    public MainThreadHandler mainThreadHandler() {
        return new MainThreadHandler();
    }

    public SsoRedirectStore ssoRedirectHelper(Activity activity) {
        return new SsoRedirectStore(activity);
    }

    public SSOStarterFragment ssoStarter() {
        return (SSOStarterFragment) this.fragmentManager.findFragmentByTag(SSO_STARTER_FRAG);
    }

    public TFAStarterFragment tfaStarter() {
        return (TFAStarterFragment) this.fragmentManager.findFragmentByTag(TFA_STARTER_TAG);
    }

    public ViewPager viewPager() {
        // Returns null if the Activity's current view hierarchy has no view with this id, such as
        // before its layout is set.
        return (ViewPager) this.activity.findViewById(R.id.main_pager);
    }
}
