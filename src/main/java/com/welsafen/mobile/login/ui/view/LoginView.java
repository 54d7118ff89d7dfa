/*
 * Drives a single-field login step. It enables the continue button only when the field has text
 * and no login is ongoing, shows or hides an inline error with a recolored field border, and runs
 * a slide-in animation that ends by requesting the keyboard. Subclasses supply the input type and
 * setupView. init binds the views, calls setupView, then applies the input type, the scroll
 * behavior and the progress state, so loginProcessViewModel must be non-null by then. Two inner
 * layout listeners react to the first layout and to height changes.
 */
package com.welsafen.mobile.login.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.welsafen.mobile.R;
import com.welsafen.commons.ui.KeyboardUtils;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.login.ui.LoginInputView;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;
import com.welsafen.mobile.signin.DomainEditText;
import com.welsafen.mobile.utils.BrandingColors;

public abstract class LoginView implements LoginInputView {

    @BindView(R.id.domain_title_name)
    TextView domainTitle;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.domain_name)
    TextView domainName;
    @BindView(R.id.profile_pic)
    ImageView profilePicView;
    @BindView(R.id.login_user_textview)
    TextView loginUserTextView;
    @BindView(R.id.login_first_input)
    DomainEditText loginFirstTextEdit;
    @BindView(R.id.existing_customer_btn)
    View continueButton;
    @BindView(R.id.existing_customer_btn_label)
    TextView continueButtonLabel;
    @BindView(R.id.first_button)
    Button changeAccountButton;
    @BindView(R.id.second_button)
    Button forgotPswdButton;
    @BindView(R.id.privacy_policy_btn)
    Button privacyPolicyButton;
    @BindView(R.id.login_hint_textview)
    TextView userInputHint;
    @BindView(R.id.existing_customer_btn_progress)
    View loginProgress;
    @BindView(R.id.error_message)
    TextView inputErrorTextView;
    @BindView(R.id.login_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.login_inputs)
    View inputs;
    @BindView(R.id.spacing)
    View bottomSpacing;
    @BindView(R.id.brandingView)
    View brandingView;
    @BindView(R.id.close_login)
    ImageView closeLogin;
    /**
     * These package-private fields are assigned outside this class. context and resources are read
     * when the border is recolored, and viewPager is read when the keyboard is requested.
     */
    Context context;
    Resources resources;
    ViewPager viewPager;
    LegacyUserProvider userInfoFactory;
    LoginProcessViewModel loginProcessViewModel;
    private View view;
    /**
     * Marks whether the screen belongs to the add-another-account flow; it is read by
     * initAddNewAccViews and by the animation's end callback.
     */
    private boolean isAddNewAccFlow = false;

    /**
     * Assumes the input's background is a GradientDrawable. The stroke is one density unit in
     * pixels, truncated: density 3.0 gives 3 px and density 1.5 gives 1 px.
     */
    private void changeInputViewColor(int color) {
        ((GradientDrawable) loginFirstTextEdit.getBackground()).setStroke((int) resources.getDisplayMetrics().density, color);
    }

    private boolean determineEnabledStateForContinueButton() {
        // With text "a" and no ongoing login this returns true; with empty text, or while the view
        // model reports an ongoing login, it returns false.
        return loginFirstTextEdit.length() > 0 && !loginProcessViewModel.isOngoing();
    }

    private void didSetup() {
        loginFirstTextEdit.setInputType(getInputType());
        // Placing the cursor after any existing text means typing appends to it rather than
        // starting at position 0.
        loginFirstTextEdit.setSelection(loginFirstTextEdit.length());
        scrollView.addOnLayoutChangeListener(new HeightChangeListener() {

            @Override
            protected void onHeightChanged() {
                // diff is how much taller the content is than the viewport. Subtracting the spacer
                // and privacy button heights keeps those two below the visible area. For example,
                // content 1200, viewport 800, spacer 50 and button 48 give a scroll target of 302.
                int diff = scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
                scrollView.smoothScrollTo(0, diff - bottomSpacing.getHeight() - privacyPolicyButton.getHeight());
            }
        });

        // Progress state is taken from the view model, so a view set up while a login is ongoing
        // starts with its input disabled.
        if (loginProcessViewModel.isOngoing()) {
            startProgress();
        } else {
            stopProgress();
        }

        // This must come after the progress call, because stopProgress always enables the button;
        // with an empty field it ends up disabled.
        continueButton.setEnabled(determineEnabledStateForContinueButton());
    }

    private void hideInputError() {
        inputErrorTextView.setVisibility(View.GONE);
        changeInputViewColor(ContextCompat.getColor(context, R.color.login_view_input_frame));
    }

    @OnTextChanged(value = R.id.login_first_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged() {
        // Any edit clears a shown error, so an error stays visible only until the user types.
        continueButton.setEnabled(determineEnabledStateForContinueButton());
        hideInputError();
    }

    @Override
    public void clearInput() {
        // Setting empty text fires afterTextChanged, which disables continue and hides any error.
        loginFirstTextEdit.setText("");
    }

    public String getInput() {
        return loginFirstTextEdit.getText().toString();
    }

    public View getView() {
        return view;
    }

    protected abstract int getInputType();

    /**
     * Order matters: views must be bound before setupView uses them, and didSetup reads state that
     * setupView may set.
     */
    public void init(View view, Bundle savedInstanceState, Fragment fragment) {
        this.view = view;
        ButterKnife.bind(this, view);
        setupView(savedInstanceState, fragment);
        didSetup();
    }

    public void initAddNewAccViews() {
        // Shows the close button only in the add-account flow; setAddNewAccFlow must be called
        // before this to take effect.
        if(isAddNewAccFlow) {
            closeLogin.setVisibility(View.VISIBLE);
        }else {
            closeLogin.setVisibility(View.GONE);
        }
    }

    public void setAddNewAccFlow(boolean addNewAccFlow) {
        isAddNewAccFlow = addNewAccFlow;
    }

    public void setupAnimation() {
        // Slide the input and the continue button in from the right once the view is first laid out.
        view.addOnLayoutChangeListener(new FirstLayoutListener() {

            @Override
            void onFirstLayout(View v, int right) {
                // The translation starts at the view's right edge; for example, right 1080 means
                // the input starts 1080 px to the right and slides to 0 over 200 ms.
                Animation animation = new TranslateAnimation(right, 0, 0, 0);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The keyboard is requested only after the input has finished sliding into
                        // place.
                        showKeyboard(isAddNewAccFlow);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                animation.setDuration(200);
                loginFirstTextEdit.setAnimation(animation);
                // The button gets a separate animation object, and only the input's animation ends
                // with a keyboard request.
                animation = new TranslateAnimation(right, 0, 0, 0);
                animation.setDuration(200);
                continueButton.setAnimation(animation);
                // Removing the listener ensures onFirstLayout does not run again on later layouts.
                v.removeOnLayoutChangeListener(this);
            }
        });
    }

    void setupBranding(Context context,String toolBarColor){
        BrandingColors.applyBrandingColorOrDefault(toolBarColor, brandingView, context);
    }

    void setupDefaultBranding(Fragment fragment) {
        BrandingColors.applyDefaultBrandingColor(brandingView, fragment.getContext());
    }

    protected abstract void setupView(Bundle savedInstanceState, Fragment fragment);

    @Override
    public void showInputError(String errorMessage) {
        inputErrorTextView.setText(errorMessage);
        inputErrorTextView.setVisibility(View.VISIBLE);
        // The error state uses the error frame color, and hideInputError restores the normal one.
        changeInputViewColor(ContextCompat.getColor(context, R.color.login_view_input_frame_error));
    }

    @Override
    public void showKeyboard(boolean isAddNewAcc) {
        // The keyboard opens in the add-account flow or when the pager shows page 1, and only if
        // the field is enabled, so never during progress. The call is posted on the field 100 ms
        // later.
        if ((isAddNewAcc || viewPager.getCurrentItem() == 1) && loginFirstTextEdit.isEnabled()) {
            loginFirstTextEdit.postDelayed(() -> KeyboardUtils.showKeyboard(loginFirstTextEdit), 100);
        }
    }

    @Override
    public void startProgress() {
        // Disabling both the input and continue while a request runs prevents editing or
        // resubmitting.
        loginFirstTextEdit.setEnabled(false);
        loginProgress.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);
    }

    @Override
    public void stopProgress() {
        loginFirstTextEdit.setEnabled(true);
        loginProgress.setVisibility(View.GONE);
        // Continue is enabled regardless of the field's contents; the next text change recomputes
        // it.
        continueButton.setEnabled(true);
    }

    abstract class FirstLayoutListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // A change whose old bounds were zero is treated as the view's first layout, and right
            // is passed on as the slide distance.
            if (oldLeft == 0 && oldTop == 0 && oldLeft == 0 && oldBottom == 0) {
                onFirstLayout(view, right);
            }
        }

        abstract void onFirstLayout(View v, int right);
    }

    abstract class HeightChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Only the height is compared, so a layout that moves the view without resizing it is
            // ignored; for example, top 0 and bottom 800 moving to top 100 and bottom 900 triggers
            // nothing.
            int oldHeight = oldBottom - oldTop;
            int newHeight = bottom - top;

            if (oldHeight != newHeight) {
                onHeightChanged();
            }
        }

        protected abstract void onHeightChanged();
    }
}
