/*
 * Inflates the activity_smart_folder_switcher layout and exposes its back button, toolbar,
 * TabLayout and ViewPager2 as public final fields beside the LinearLayout root. Both inflate
 * overloads end in bind, which finds the four views in order and throws a NullPointerException
 * naming the first id it does not find. A binding is built only when all four are present, with
 * the root cast to LinearLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class SmartFolderSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only by bind, with four non-null views.
   */
  private SmartFolderSwitcherBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartFolderSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root by itself; the root is added to parent afterwards if
   * attachToParent is true, so a null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static SmartFolderSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.activity_smart_folder_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order backButton, tabLayout, toolbar, viewPager. With tabLayout and
   * viewPager both missing, the message names tabLayout, because the block is left at the first
   * null.
   */
  @NonNull
  public static SmartFolderSwitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // View and its ID(s): backButton
      id = ResourceIds.backButton;
      ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // View and its ID(s): tabLayout
      id = ResourceIds.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // View and its ID(s): toolbar
      id = ResourceIds.toolbar;
      LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // View and its ID(s): viewPager
      id = ResourceIds.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new SmartFolderSwitcherBinding((LinearLayout) rootView, backButton, tabLayout, toolbar,
          viewPager);
    }
    // Gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
