/*
 * Wraps the no recent uploads layout, whose LinearLayout root is its only reference. There are no
 * child views to look up, so bind only checks for null and casts.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dimens.LayoutResources;

public final class NoRecentUploadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoRecentUploadsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoRecentUploadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoRecentUploadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.view_no_recent_uploads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoRecentUploadsBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null root. Casting
    // null succeeds in Java, so without it a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoRecentUploadsBinding((LinearLayout) rootView);
  }
}
