/*
 * Binds the more menu fragment layout, whose root is a NestedScrollView holding a customize
 * button, an icon, a settings LinearLayout, a RecyclerView and a title text. Both inflate
 * overloads end in bind, which checks five IDs in field order: customize_button, icon_view,
 * layout_settings, more_recycler and text_title. The first missing one aborts binding with a
 * NullPointerException carrying its resource name, so a returned instance always has every field
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMoreMenuBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton customizeButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final RecyclerView moreRecycler;

  @NonNull
  public final TextView textTitle;

  private FragmentMoreMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton customizeButton, @NonNull ImageView iconView,
      @NonNull LinearLayout layoutSettings, @NonNull RecyclerView moreRecycler,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.customizeButton = customizeButton;
    this.iconView = iconView;
    this.layoutSettings = layoutSettings;
    this.moreRecycler = moreRecycler;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required child view is missing.
    int id;
    missingId: {
      // Order matters only for the error. If both the icon and the title are missing, the message
      // names icon_view, because lookup stops at the first null.
      id = R.id.customize_button;
      MaterialButton customizeButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeButton == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.more_recycler;
      RecyclerView moreRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moreRecycler == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // If the layout's root type changes, casting the root to NestedScrollView fails with
      // ClassCastException, not with the missing-view error.
      return new FragmentMoreMenuBinding((NestedScrollView) rootView, customizeButton, iconView,
          layoutSettings, moreRecycler, textTitle);
    }
    // Reached only by a labeled break, never by falling out of the block, since the block ends in
    // a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
