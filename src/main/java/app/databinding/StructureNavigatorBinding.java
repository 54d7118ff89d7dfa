/*
 * Wraps the structure navigator screen in a typed holder for a toolbar, a LinearLayout app bar, a
 * TabLayout and a ViewPager. inflate creates the detached tree, optionally adds it, then calls
 * bind; bind looks up the four ids in order and either builds the holder or throws on the first
 * one absent. The binding only finds the tab strip and pager; linking them, for example through
 * TabLayout.setupWithViewPager, is not done here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class StructureNavigatorBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * The app bar here is a plain LinearLayout, not a Material AppBarLayout, so scroll-behaviour
   * APIs from that class do not apply to it.
   */
  @NonNull public final LinearLayout appBarLayout;

  /**
   * The classic androidx ViewPager, not ViewPager2; adapters and listeners must match that API.
   */
  @NonNull public final ViewPager navigatorPager;

  @NonNull public final TabLayout navigatorTabLayout;

  @NonNull public final Toolbar toolbar;

  private StructureNavigatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appBarLayout, @NonNull ViewPager navigatorPager,
      @NonNull TabLayout navigatorTabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.navigatorPager = navigatorPager;
    this.navigatorTabLayout = navigatorTabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StructureNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StructureNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, keeping the returned view the inflated
    // ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_structure_navigator, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StructureNavigatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      LinearLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.navigator_pager;
      ViewPager navigatorPager = ViewBindings.findChildViewById(rootView, R.id.navigator_pager);
      if (navigatorPager == null) {
        break missingId;
      }

      id = R.id.navigator_tab_layout;
      TabLayout navigatorTabLayout = ViewBindings.findChildViewById(rootView, R.id.navigator_tab_layout);
      if (navigatorTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed to the androidx appcompat Toolbar, so the layout must declare that class for this id
      // rather than the platform Toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new StructureNavigatorBinding((ConstraintLayout) rootView, appBarLayout, navigatorPager,
          navigatorTabLayout, toolbar);
    }
    // id is the id of the lookup that broke out, so the message names that one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
