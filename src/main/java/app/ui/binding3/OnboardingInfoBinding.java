/*
 * Gives typed access to the onboarding_info layout: inflate inflates it and passes the result to
 * bind, and the constructor resolves the find-out-more and dismiss views once, so callers attach
 * click handling to the two fields without repeated lookups.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the core part (no generated binding was in the sources): binds onboarding_info, with the views its callers use.
 */
public final class OnboardingInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View buttonFindOutMore;

  @NonNull
  public final View buttonDismiss;

  private OnboardingInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Both lookups search the view tree under rootView; a missing id leaves its field null.
    this.buttonFindOutMore = rootView.findViewById(R.id.button_find_out_more);
    this.buttonDismiss = rootView.findViewById(R.id.button_dismiss);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingInfoBinding bind(@NonNull View rootView) {
    return new OnboardingInfoBinding(rootView);
  }

  @NonNull
  public static OnboardingInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.onboarding_info, parent, attachToParent));
  }
}
