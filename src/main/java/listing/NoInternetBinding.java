package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welsafen.mobile.R;

/**
 * Written for the core part (no generated binding was in the sources): binds no_internet (only its root is used).
 */
public final class NoInternetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NoInternetBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBinding bind(@NonNull View rootView) {
    return new NoInternetBinding(rootView);
  }

  @NonNull
  public static NoInternetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return bind(inflater.inflate(R.layout.no_internet, parent, attachToParent));
  }
}
