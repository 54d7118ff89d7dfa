package views.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welsafen.garverio.LayoutIds;
import com.welsafen.garverio.ViewIds;

/**
 * A view binding class for the {@code R.layout.fragment_drag_drop_menu} layout resource.
 * @see ViewBinding
 */
public final class FragmentGarveRioBinding implements ViewBinding {
  /**
   * Holds the coordinator root and five required children. The files menu and navigation bar text
   * are includes, each wrapped in its own nested binding.
   */
  private final CoordinatorLayout rootView;

  public final LinearLayout containerDropItemHere;

  public final MenuItemBinding containerFilesMenu;

  public final HeaderLayoutBinding containerNavigationBarText;

  public final RecyclerView recyclerMain;

  public final TextView textSetUpItemsNavBar;

  private FragmentGarveRioBinding(CoordinatorLayout rootView,
      LinearLayout containerDropItemHere,
      MenuItemBinding containerFilesMenu,
      HeaderLayoutBinding containerNavigationBarText,
      RecyclerView recyclerMain, TextView textSetUpItemsNavBar) {
    this.rootView = rootView;
    this.containerDropItemHere = containerDropItemHere;
    this.containerFilesMenu = containerFilesMenu;
    this.containerNavigationBarText = containerNavigationBarText;
    this.recyclerMain = recyclerMain;
    this.textSetUpItemsNavBar = textSetUpItemsNavBar;
  }

  /**
   * Returns {@code R.layout.fragment_drag_drop_menu} root view as per {@link ViewBinding} contract.
   * @return Root view of {@code R.layout.fragment_drag_drop_menu} layout resource.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout resource {@code R.layout.fragment_drag_drop_menu} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code FragmentGarveRioBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @return Newly created instance of {@code FragmentGarveRioBinding} corresponding
   *     to inflated {@code R.layout.fragment_drag_drop_menu} layout resource.
   */
  public static FragmentGarveRioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout resource {@code R.layout.fragment_drag_drop_menu} assigning
   * resource identifiers for the views it contains to the corresponding fields
   * of an {@code FragmentGarveRioBinding} instance.
   * @param inflater Layout inflater used to inflate the layout resource.
   * @param root Optional view to be the parent of the generated hierarchy when
   *     non-{@code null}; otherwise ignored.
   * @param attachToRoot Whether the inflated hierarchy should be attached to
   *     the {@code root} parameter.
   * @return Newly created instance of {@code FragmentGarveRioBinding} corresponding
   *     to inflated {@code R.layout.fragment_drag_drop_menu} layout resource.
   */
  public static FragmentGarveRioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The view is inflated without attaching and added by hand below. If attachToRoot is true,
    // root must be non-null.
    View view = inflater.inflate(LayoutIds.fragment_drag_drop_menu, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds resource identifiers for the views contained in
   * {@code R.layout.fragment_drag_drop_menu} layout resource associated with
   * the {@code rootView} param to the corresponding fields of an
   * {@code FragmentGarveRioBinding} instance.
   * @param rootView Expected root view of {@code R.layout.fragment_drag_drop_menu}
   *     layout resource corresponding to the {@code FragmentGarveRioBinding}
   *     resource binding instance being associated with.
   * @return Newly created instance of {@code FragmentGarveRioBinding} corresponding
   *     to the {@code R.layout.fragment_drag_drop_menu} layout resource associated with
   *     the {@code rootView} param.
   * @throws NullPointerException if a required child view is missing.
   */
  public static FragmentGarveRioBinding bind(View rootView) {
    // Holds the last ID tried, so after a break it names the view that was missing.
    int id;
    // Every lookup must succeed to reach the return. The first missing child exits this block and
    // ends in the exception below.
    missingId: {
      id = ViewIds.container_drop_item_here;
      LinearLayout containerDropItemHere = ViewBindings.findChildViewById(rootView, id);
      if (containerDropItemHere == null) {
        break missingId;
      }

      id = ViewIds.container_files_menu;
      View containerFilesMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerFilesMenu == null) {
        break missingId;
      }
      // The nested bind can itself throw NullPointerException, naming a view missing inside the
      // included menu item layout.
      MenuItemBinding binding_containerFilesMenu = MenuItemBinding.bind(containerFilesMenu);

      id = ViewIds.container_navigation_bar_text;
      View containerNavigationBarText = ViewBindings.findChildViewById(rootView, id);
      if (containerNavigationBarText == null) {
        break missingId;
      }
      // The nested bind casts to TextView, so the included view must be a TextView or a
      // ClassCastException is thrown.
      HeaderLayoutBinding binding_containerNavigationBarText = HeaderLayoutBinding.bind(containerNavigationBarText);

      id = ViewIds.recycler_main;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMain == null) {
        break missingId;
      }

      id = ViewIds.text_set_up_items_nav_bar;
      TextView textSetUpItemsNavBar = ViewBindings.findChildViewById(rootView, id);
      if (textSetUpItemsNavBar == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new FragmentGarveRioBinding((CoordinatorLayout) rootView, containerDropItemHere,
          binding_containerFilesMenu, binding_containerNavigationBarText, recyclerMain,
          textSetUpItemsNavBar);
    }
    // The message uses the full resource name rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
