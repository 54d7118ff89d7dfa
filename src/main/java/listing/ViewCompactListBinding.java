/*
 * Binds a compact list item whose MaterialCardView root holds an icon inside a CardView holder, a
 * more menu image, a new indicator, a subtitle and a title. Both inflate overloads end in bind,
 * which resolves all six children by id before calling the private constructor, so every field of
 * a returned binding is set. The first child not found produces a NullPointerException naming its
 * resource.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class ViewCompactListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconHolder;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final ImageView newIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ViewCompactListBinding(@NonNull MaterialCardView rootView, @NonNull ImageView icon,
      @NonNull CardView iconHolder, @NonNull ImageView moreMenu, @NonNull ImageView newIndicator,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconHolder = iconHolder;
    this.moreMenu = moreMenu;
    this.newIndicator = newIndicator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card, not parent, as the returned view that bind receives. addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutResources.view_compact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompactListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Six lookups run in a fixed order. If new_indicator and title are both absent, id is
    // new_indicator at the break, so that is the name reported.
    missingId: {
      id = UiComponentIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = UiComponentIds.icon_holder;
      // The generic lookup result is cast to CardView on assignment, so a view with this id of
      // another type throws ClassCastException.
      CardView iconHolder = ViewBindings.findChildViewById(rootView, id);
      if (iconHolder == null) {
        break missingId;
      }

      id = UiComponentIds.more_menu;
      ImageView moreMenu = ViewBindings.findChildViewById(rootView, id);
      if (moreMenu == null) {
        break missingId;
      }

      id = UiComponentIds.new_indicator;
      ImageView newIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newIndicator == null) {
        break missingId;
      }

      id = UiComponentIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = UiComponentIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ViewCompactListBinding((MaterialCardView) rootView, icon, iconHolder, moreMenu,
          newIndicator, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
