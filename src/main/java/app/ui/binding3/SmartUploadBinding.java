/*
 * Gives typed access to the smart-upload layout: a LinearLayout root holding a TabLayout, a
 * separator view and a ViewPager2. inflate loads the layout unattached, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the three children by ID in order, and any
 * missing one is reported by name in a NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class SmartUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Material TabLayout; a view under this ID of another class fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabLayoutSeparator;

  @NonNull
  public final ViewPager2 viewPager;

  private SmartUploadBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull View tabLayoutSeparator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutSeparator = tabLayoutSeparator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false so the returned view is the layout root; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(LayoutResources.fragment_smartupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup leaves id on the ID just tried and jumps past the block to the error
      // path.
      id = ResourceIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout_separator;
      View tabLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSeparator == null) {
        break missingId;
      }

      id = ResourceIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new SmartUploadBinding((LinearLayout) rootView, tabLayout, tabLayoutSeparator,
          viewPager);
    }
    // getResourceName expands the numeric ID into its full resource name so the message identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
