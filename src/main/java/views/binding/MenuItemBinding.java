package views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsafen.garverio.LayoutIds;
import com.welsafen.garverio.ViewIds;

/**
 * A view binding class for the {@code R.layout.view_drag_drop_menu_item} layout resource.
 * @see ViewBinding
 */
public final class MenuItemBinding implements ViewBinding {
  /**
   * Holds the row's root and three required children: the drag handle icon, the item icon and the
   * name text.
   */
  private final LinearLayout rootView;

  public final ImageView imageDragIcon;

  public final ImageView imageMenuItemIcon;

  public final TextView textMenuItemName;

  private MenuItemBinding(LinearLayout rootView, ImageView imageDragIcon,
      ImageView imageMenuItemIcon, TextView textMenuItemName) {
    this.rootView = rootView;
    this.imageDragIcon = imageDragIcon;
    this.imageMenuItemIcon = imageMenuItemIcon;
    this.textMenuItemName = textMenuItemName;
  }

  /**
   * Returns {@code R.layout.view_drag_drop_menu_item} root view as per {@link ViewBinding} contract.
   * @return Root view of {@code R.layout.view_drag_drop_menu_item} layout resource.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout resource {@code R.layout.view_drag_drop_menu_item} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code MenuItemBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @return Newly created instance of {@code MenuItemBinding} corresponding
   *     to inflated {@code R.layout.view_drag_drop_menu_item} layout resource.
   */
  public static MenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource {@code R.layout.view_drag_drop_menu_item} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code MenuItemBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @param root Optional view to be the parent of the generated hierarchy when
   *     non-{@code null}; otherwise ignored.
   * @param attachToRoot Whether the inflated hierarchy should be attached to
   *     the {@code root} parameter.
   * @return Newly created instance of {@code MenuItemBinding} corresponding
   *     to inflated {@code R.layout.view_drag_drop_menu_item} layout resource.
   */
  public static MenuItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The view is inflated with attachToRoot false so that root only supplies layout params, then
    // attached by hand. When attachToRoot is true, root must be non-null.
    View view = inflater.inflate(LayoutIds.view_drag_drop_menu_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds resource identifiers for the views contained in
   * {@code R.layout.view_drag_drop_menu_item} layout resource associated with
   * the {@code rootView} param to the corresponding fields of an
   * {@code MenuItemBinding} instance.
   * @param rootView Expected root view of {@code R.layout.view_drag_drop_menu_item}
   *     layout resource corresponding to the {@code MenuItemBinding}
   *     resource binding instance being associated with.
   * @return Newly created instance of {@code MenuItemBinding} corresponding
   *     to the {@code R.layout.view_drag_drop_menu_item} layout resource associated with
   *     the {@code rootView} param.
   * @throws NullPointerException if a required child view is missing.
   */
  public static MenuItemBinding bind(View rootView) {
    // Holds the ID of the last lookup, so after a break it identifies the missing child.
    int id;
    // All three children must be found to reach the return. The first one missing exits this block
    // and falls through to the exception.
    missingId: {
      id = ViewIds.image_drag_icon;
      ImageView imageDragIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageDragIcon == null) {
        break missingId;
      }

      id = ViewIds.image_menu_item_icon;
      ImageView imageMenuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMenuItemIcon == null) {
        break missingId;
      }

      id = ViewIds.text_menu_item_name;
      TextView textMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (textMenuItemName == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a LinearLayout
      // throws ClassCastException. FragmentGarveRioBinding also calls this method for its
      // included files menu.
      return new MenuItemBinding((LinearLayout) rootView, imageDragIcon, imageMenuItemIcon, textMenuItemName);
    }
    // The message uses the full resource name, which makes the missing view easier to locate than
    // a numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
