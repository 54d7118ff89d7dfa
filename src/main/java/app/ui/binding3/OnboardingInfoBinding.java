package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.ResourceIds;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the smart upload onboarding info: a LinearLayout root with the dismiss and find-out-more buttons.
 */
public final class OnboardingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonDismiss;

  @NonNull
  public final MaterialButton buttonFindOutMore;

  private OnboardingInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonDismiss, @NonNull MaterialButton buttonFindOutMore) {
    this.rootView = rootView;
    this.buttonDismiss = buttonDismiss;
    this.buttonFindOutMore = buttonFindOutMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.welsafen.mobile.R.layout.onboarding_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.button_dismiss;
      MaterialButton buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = ResourceIds.button_find_out_more;
      MaterialButton buttonFindOutMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindOutMore == null) {
        break missingId;
      }

      return new OnboardingInfoBinding((LinearLayout) rootView, buttonDismiss, buttonFindOutMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
