/*
 * Wraps the view_smartupload_up_to_date layout, whose LinearLayout root has no child views bound
 * by id, so the binding holds only that root.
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

public final class SmartUploadUpToDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SmartUploadUpToDateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartUploadUpToDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static SmartUploadUpToDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.view_smartupload_up_to_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no id lookups. It only rejects a null rootView with a NullPointerException and casts
   * any other view to LinearLayout, which throws a ClassCastException for a different view type.
   */
  @NonNull
  public static SmartUploadUpToDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SmartUploadUpToDateBinding((LinearLayout) rootView);
  }
}
