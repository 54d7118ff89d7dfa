/*
 * Wraps a layout whose root is a MaterialCardView and that exposes no child views, so the binding
 * carries only that root. Instances come from bind, either directly, as StructureNavigatorBinding
 * does for its included card, or after inflate.
 */
package app.folders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import app.resources3.LayoutResources;

public final class ViewOfflineInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ViewOfflineInfoBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfflineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOfflineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card itself; attaching, if asked, happens through addView
    // below.
    View root = inflater.inflate(LayoutResources.view_offline_info, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfflineInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, this check alone turns a null root into a NullPointerException with
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialCardView throws ClassCastException.
    return new ViewOfflineInfoBinding((MaterialCardView) rootView);
  }
}
