/*
 * Binds the login_fragment layout, a ScrollView root exposed through 19 public view fields.
 * Eighteen of these are found by ID, among them two Buttons, a DomainEditText, a ProgressBar,
 * three ImageViews and seven TextViews; loginScrollView is taken from the root itself. The inflate
 * overloads create the tree and pass it to bind, which runs the lookups one after another. The
 * binding is built only when every lookup succeeds. The first absent ID ends bind with a
 * NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.mobile.signin.DomainEditText;

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as plain View, so the generic lookup accepts whatever view class carries this ID
   * without a cast failure.
   */
  @NonNull
  public final View brandingView;

  @NonNull
  public final ImageView closeLogin;

  @NonNull
  public final TextView domainName;

  @NonNull
  public final TextView domainTitleName;

  @NonNull
  public final TextView errorMessage;

  /**
   * existingCustomerBtn is a LinearLayout, not a Button; its label text and progress indicator are
   * reached through the two fields below, not through it.
   */
  @NonNull
  public final LinearLayout existingCustomerBtn;

  @NonNull
  public final TextView existingCustomerBtnLabel;

  @NonNull
  public final ProgressBar existingCustomerBtnProgress;

  @NonNull
  public final Button firstButton;

  /**
   * Typed to the app's DomainEditText class, so the view under login_first_input must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DomainEditText loginFirstInput;

  @NonNull
  public final TextView loginHintTextview;

  @NonNull
  public final LinearLayout loginInputs;

  /**
   * Same instance as rootView, because bind assigns it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final ScrollView loginScrollView;

  @NonNull
  public final TextView loginUserTextview;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView privacyPolicyBtn;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final View spacing;

  /**
   * Only bind calls this private constructor, and only after every view has been resolved, so no
   * argument is null.
   */
  private LoginFragmentBinding(@NonNull ScrollView rootView, @NonNull View brandingView,
      @NonNull ImageView closeLogin, @NonNull TextView domainName,
      @NonNull TextView domainTitleName, @NonNull TextView errorMessage,
      @NonNull LinearLayout existingCustomerBtn, @NonNull TextView existingCustomerBtnLabel,
      @NonNull ProgressBar existingCustomerBtnProgress, @NonNull Button firstButton,
      @NonNull DomainEditText loginFirstInput, @NonNull TextView loginHintTextview,
      @NonNull LinearLayout loginInputs, @NonNull ScrollView loginScrollView,
      @NonNull TextView loginUserTextview, @NonNull ImageView logo,
      @NonNull TextView privacyPolicyBtn, @NonNull ImageView profilePic,
      @NonNull Button secondButton, @NonNull View spacing) {
    this.rootView = rootView;
    this.brandingView = brandingView;
    this.closeLogin = closeLogin;
    this.domainName = domainName;
    this.domainTitleName = domainTitleName;
    this.errorMessage = errorMessage;
    this.existingCustomerBtn = existingCustomerBtn;
    this.existingCustomerBtnLabel = existingCustomerBtnLabel;
    this.existingCustomerBtnProgress = existingCustomerBtnProgress;
    this.firstButton = firstButton;
    this.loginFirstInput = loginFirstInput;
    this.loginHintTextview = loginHintTextview;
    this.loginInputs = loginInputs;
    this.loginScrollView = loginScrollView;
    this.loginUserTextview = loginUserTextview;
    this.logo = logo;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.profilePic = profilePic;
    this.secondButton = secondButton;
    this.spacing = spacing;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the ScrollView itself, which bind
    // needs. Attaching through addView happens after inflation and throws if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The lookup order follows the field order, so when several views are missing the message
    // names whichever comes first here. For example, a layout without both error_message and logo
    // reports error_message.
    missingId: {
      id = R.id.brandingView;
      View brandingView = ViewBindings.findChildViewById(rootView, id);
      if (brandingView == null) {
        break missingId;
      }

      id = R.id.close_login;
      ImageView closeLogin = ViewBindings.findChildViewById(rootView, id);
      if (closeLogin == null) {
        break missingId;
      }

      id = R.id.domain_name;
      TextView domainName = ViewBindings.findChildViewById(rootView, id);
      if (domainName == null) {
        break missingId;
      }

      id = R.id.domain_title_name;
      TextView domainTitleName = ViewBindings.findChildViewById(rootView, id);
      if (domainTitleName == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.existing_customer_btn;
      LinearLayout existingCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (existingCustomerBtn == null) {
        break missingId;
      }

      id = R.id.existing_customer_btn_label;
      TextView existingCustomerBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (existingCustomerBtnLabel == null) {
        break missingId;
      }

      id = R.id.existing_customer_btn_progress;
      ProgressBar existingCustomerBtnProgress = ViewBindings.findChildViewById(rootView, id);
      if (existingCustomerBtnProgress == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // The generic lookup is cast to DomainEditText on assignment; a plain EditText at this ID
      // throws ClassCastException instead of the missing-view error.
      id = R.id.login_first_input;
      DomainEditText loginFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (loginFirstInput == null) {
        break missingId;
      }

      id = R.id.login_hint_textview;
      TextView loginHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginHintTextview == null) {
        break missingId;
      }

      id = R.id.login_inputs;
      LinearLayout loginInputs = ViewBindings.findChildViewById(rootView, id);
      if (loginInputs == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast to ScrollView, so this step cannot break out, and
      // id still holds login_inputs until the next assignment.
      ScrollView loginScrollView = (ScrollView) rootView;

      id = R.id.login_user_textview;
      TextView loginUserTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginUserTextview == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy_policy_btn;
      TextView privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.spacing;
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and loginScrollView end up as the
      // same object.
      return new LoginFragmentBinding((ScrollView) rootView, brandingView, closeLogin, domainName,
          domainTitleName, errorMessage, existingCustomerBtn, existingCustomerBtnLabel,
          existingCustomerBtnProgress, firstButton, loginFirstInput, loginHintTextview, loginInputs,
          loginScrollView, loginUserTextview, logo, privacyPolicyBtn, profilePic, secondButton,
          spacing);
    }
    // id here is the value set just before the failed lookup, resolved back to its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
