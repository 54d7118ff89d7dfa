/*
 * Binds the color radio button layout's FrameLayout root and its two image children into typed
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * each child by id, stops at the first one that is absent and throws a NullPointerException naming
 * it. Otherwise the private constructor stores the views as final references, so instances come
 * only from inflate or bind.
 */
package app.esignature.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.esignature.LayoutIds;
import com.welsafen.esignature.ViewIds;

public final class ColorRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBorder;

  @NonNull
  public final ImageView imageColor;

  private ColorRadiobuttonBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBorder,
      @NonNull ImageView imageColor) {
    this.rootView = rootView;
    this.imageBorder = imageBorder;
    this.imageColor = imageColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no container leaves the root detached, and it gets no layout parameters from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, and attaching is done
    // by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.view_color_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorRadiobuttonBinding bind(@NonNull View rootView) {
    // id holds the child looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.image_border;
      ImageView imageBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageBorder == null) {
        break missingId;
      }

      id = ViewIds.image_color;
      ImageView imageColor = ViewBindings.findChildViewById(rootView, id);
      if (imageColor == null) {
        break missingId;
      }

      return new ColorRadiobuttonBinding((FrameLayout) rootView, imageBorder, imageColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
