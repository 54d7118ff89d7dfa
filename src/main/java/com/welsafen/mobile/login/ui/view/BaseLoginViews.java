/*
 * Controls a login input screen built on LoginFragmentBinding, with subclasses supplying the input
 * type and the screen-specific setupView. After injection, init stores the binding, copies its
 * views into fields and attaches a text watcher, then runs setupView. It then sets the input type,
 * scroll behaviour, progress state and continue button state. Each text change re-evaluates
 * whether continue is enabled and hides any error, while startProgress and stopProgress switch the
 * input and the button between the busy and idle looks.
 */
package com.welsafen.mobile.login.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welsafen.commons.ui.KeyboardUtils;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.login.ui.LoginInputView;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;
import com.welsafen.mobile.signin.DomainEditText;
import com.welsafen.mobile.utils.BrandingColors;

import androidx.core.content.ContextCompat;
import app.databinding.LoginFragmentBinding;

public abstract class BaseLoginViews implements LoginInputView {

    /**
     * Full opacity marks an enabled continue button, and half opacity marks a disabled one.
     */
    private static final float CONTINUE_BTN_ALPHA_ENABLED = 1F;
    private static final float CONTINUE_BTN_ALPHA_DISABLED = 0.5F;
    /**
     * Set through setAddNewAccFlow; decides the close button visibility and whether the keyboard
     * opens after the entry slide.
     */
    private boolean isAddNewAccFlow = false;

    View bottomSpacing;
    Resources resources;
    Context context;
    DomainEditText loginFirstTextEdit;
    Button changeAccountButton;
    Button forgotPswdButton;

    ViewPager viewPager;

    /**
     * Must be injected before init, since didSetup calls isOngoing on it.
     */
    LoginProcessViewModel loginProcessViewModel;

    LegacyUserProvider userInfoFactory;

    TextView loginUserTextView;
    TextView userInputHint;
    View continueButton;
    TextView continueButtonLabel;
    ImageView profilePicView;
    TextView privacyPolicyButton;
    TextView inputErrorTextView;
    ScrollView scrollView;
    View brandingView;
    ImageView closeLogin;
    ImageView logo;
    View inputs;
    TextView domainTitle;
    TextView domainName;
    View loginProgress;
    public LoginFragmentBinding binding;

    public View getView() {
        return binding.getRoot();
    }

    /**
     * The watcher is attached here, so calling bindViews twice on one binding registers two
     * watchers on the same input.
     */
    public void bindViews(final LoginFragmentBinding binding) {
        this.domainTitle = binding.domainTitleName;
        this.logo = binding.logo;
        this.domainName = binding.domainName;
        this.profilePicView = binding.profilePic;
        this.loginUserTextView = binding.loginUserTextview;
        this.loginFirstTextEdit = binding.loginFirstInput;
        this.continueButton = binding.existingCustomerBtn;
        this.continueButtonLabel = binding.existingCustomerBtnLabel;
        this.changeAccountButton = binding.firstButton;
        this.forgotPswdButton = binding.secondButton;
        this.privacyPolicyButton = binding.privacyPolicyBtn;
        this.userInputHint = binding.loginHintTextview;
        this.loginProgress = binding.existingCustomerBtnProgress;
        this.inputErrorTextView = binding.errorMessage;
        this.scrollView = binding.loginScrollView;
        this.inputs = binding.loginInputs;
        this.bottomSpacing = binding.spacing;
        this.brandingView = binding.brandingView;
        this.closeLogin = binding.closeLogin;

        loginFirstTextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setLoginFirstTextEditAfterTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Order matters: setupView needs the bound views, and didSetup needs any text that setupView
     * put in the input to decide the continue button state.
     */
    public void init(LoginFragmentBinding binding, Bundle b, Fragment fragment) {
        this.binding = binding;
        this.bindViews(binding);
        this.setupView(b, fragment);
        this.didSetup();
    }

    public void setAddNewAccFlow(boolean isAddNewAccFlow) {
        this.isAddNewAccFlow = isAddNewAccFlow;
    }

    /**
     * Needs bindViews to have run first, since closeLogin is null until then.
     */
    public void initAddNewAccViews(){
        if(isAddNewAccFlow){
            closeLogin.setVisibility(View.VISIBLE);
        } else {
            closeLogin.setVisibility(View.GONE);
        }
    }

    public abstract int getInputType();

    public abstract void setupView(Bundle arguments, Fragment fragment);

    /**
     * Waits for the first layout so the root's right coordinate is known, then starts the input
     * and the continue button that many pixels to the right; both slides last 200 ms.
     */
    public void setupAnimation() {
        binding.getRoot().addOnLayoutChangeListener(new FirstLayoutListener() {
            @Override
            public void onFirstLayout(View v, int right) {
                // slide the input and the continue button in from the right
                final TranslateAnimation animation = new TranslateAnimation(
                        right, 0, 0, 0);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        showKeyboard(isAddNewAccFlow);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animation.setDuration(200);
                loginFirstTextEdit.setAnimation(animation);
                final TranslateAnimation animation2 = new TranslateAnimation(right, 0, 0, 0);
                animation2.setDuration(200);
                continueButton.setAnimation(animation2);
                // Removing itself keeps the slide from replaying on later layout passes.
                v.removeOnLayoutChangeListener(this);
            }
        });
    }

    public void setupBranding(Context context, String url) {
        BrandingColors.applyBrandingColorOrDefault(url, this.brandingView, context);
    }

    public void setupDefaultBranding(Fragment fragment) {
        BrandingColors.applyDefaultBrandingColor(this.brandingView, fragment.getContext());
    }

    // Reports a layout pass whose previous bounds were still empty
    public abstract class FirstLayoutListener implements View.OnLayoutChangeListener {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (oldLeft == 0 && oldTop == 0 && oldLeft == 0 && oldBottom == 0) {
                onFirstLayout(v, right);
            }
        }

        public abstract void onFirstLayout(View v, int right);
    }

    // Reports layout passes that change the view's height
    public abstract class HeightChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // An old height of 800 and a new height of 500 trigger the callback; a move that keeps
            // the height does not.
            if (oldBottom - oldTop != bottom - top) {
                onHeightChanged();
            }
        }

        public abstract void onHeightChanged();
    }

    /**
     * Runs after setupView, so the input type and cursor placement apply to any text that
     * setupView filled in.
     */
    private void didSetup() {
        // Set cursor position at the end of the field
        loginFirstTextEdit.setInputType(getInputType());
        loginFirstTextEdit.setSelection(loginFirstTextEdit.length());
        scrollView.addOnLayoutChangeListener(new HeightChangeListener() {
            @Override
            public void onHeightChanged() {
                // Scrolls to the bottom less the spacing and privacy link heights: content of
                // 1200, a scroll view of 700, spacing of 40 and a link of 60 give 500 - 100 = 400.
                int maxScrollHeight = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
                scrollView.smoothScrollTo(0, maxScrollHeight - bottomSpacing.getHeight() - privacyPolicyButton.getHeight());
            }
        });
        if (loginProcessViewModel.isOngoing()) {
            startProgress();
        } else {
            stopProgress();
        }
        // stopProgress enables the button whatever the input holds, so the state is recomputed
        // here to disable the button again for an empty input.
        boolean enabled = determineEnabledStateForContinueButton();
        continueButton.setEnabled(enabled);
        if (enabled) {
            continueButton.setAlpha(CONTINUE_BTN_ALPHA_ENABLED);
        } else {
            continueButton.setAlpha(CONTINUE_BTN_ALPHA_DISABLED);
        }
    }

    private boolean determineEnabledStateForContinueButton() {
        // Also runs on every text change, so a non-empty input during an ongoing login still
        // yields false.
        return loginFirstTextEdit.length() > 0 && !loginProcessViewModel.isOngoing();
    }

    private void setLoginFirstTextEditAfterTextChanged() {
        boolean enabled = determineEnabledStateForContinueButton();
        continueButton.setEnabled(enabled);
        if (enabled) {
            continueButton.setAlpha(CONTINUE_BTN_ALPHA_ENABLED);
        } else {
            continueButton.setAlpha(CONTINUE_BTN_ALPHA_DISABLED);
        }
        // Any edit hides a shown error and restores the normal border colour.
        hideInputError();
    }

    @Override
    public void showKeyboard(boolean isAddNewAccFlow) {
        // The keyboard opens only in the add-new-account flow or when the pager is on item 1, and
        // only if the input is enabled, so it stays closed during a login; the request is posted
        // 100 ms later on the input.
        if (((isAddNewAccFlow) || (viewPager.getCurrentItem() == 1)) && loginFirstTextEdit.isEnabled()) {
            loginFirstTextEdit.postDelayed(
                () -> KeyboardUtils.showKeyboard(loginFirstTextEdit)
                , 100
            );
        }
    }

    @Override
    public void startProgress() {
        loginFirstTextEdit.setEnabled(false);
        loginProgress.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);
        continueButton.setAlpha(CONTINUE_BTN_ALPHA_DISABLED);
    }

    @Override
    public void stopProgress() {
        loginFirstTextEdit.setEnabled(true);
        loginProgress.setVisibility(View.GONE);
        continueButton.setEnabled(true);
        continueButton.setAlpha(CONTINUE_BTN_ALPHA_ENABLED);
    }

    @Override
    public void showInputError(String error) {
        inputErrorTextView.setText(error);
        inputErrorTextView.setVisibility(View.VISIBLE);
        // The next text change reverts this through hideInputError.
        changeInputViewColor(ContextCompat.getColor(context, R.color.login_view_input_frame_error));
    }

    private void hideInputError() {
        inputErrorTextView.setVisibility(View.GONE);
        changeInputViewColor(ContextCompat.getColor(context, R.color.login_view_input_frame));
    }

    private void changeInputViewColor(int color) {
        // The input background must be a GradientDrawable or the cast throws; the stroke is one
        // density unit wide, truncated, so 3 px at density 3.0 and 1 px at 1.5.
        GradientDrawable bg = (GradientDrawable) loginFirstTextEdit.getBackground();
        bg.setStroke((int) resources.getDisplayMetrics().density, color);
    }

    @Override
    public void clearInput() {
        // Fires the text watcher, which disables continue and hides any error.
        loginFirstTextEdit.setText("");
    }

    public String getInput() {
        return loginFirstTextEdit.getText().toString();
    }
}
