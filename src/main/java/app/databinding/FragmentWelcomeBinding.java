/*
 * Binds the welcome screen layout to its two action views, which are looked up once in the
 * constructor. inflate is the only way to build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the login part (no generated binding was in the sources): binds fragment_welcome,
 * with the two views WelcomeFragment uses.
 */
public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View welcomeCreateTrial;

  @NonNull
  public final View welcomeLogIn;

  private FragmentWelcomeBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.welcomeCreateTrial = rootView.findViewById(R.id.welcome_create_trial);
    // Neither lookup is checked, so a view absent from the layout leaves its field null.
    this.welcomeLogIn = rootView.findViewById(R.id.welcome_log_in);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, rootView becomes parent, because the inflater returns parent in
    // that case.
    return new FragmentWelcomeBinding(inflater.inflate(R.layout.fragment_welcome, parent, attachToParent));
  }
}
