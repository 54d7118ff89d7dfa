/*
 * Binds the activity_create_project layout: a FrameLayout root holding a LinearLayout container,
 * an included intro layout, a ViewPager2, a ScrollView and a MaterialToolbar. bind resolves these
 * children in a fixed order and wraps the intro view in its own CreateProjectIntroBinding. It
 * builds the instance only when all five are present. Both inflate overloads end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import projects.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityCreateProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerCreateProject;

  /**
   * Binding for the included intro layout, built from the view found under container_intro.
   */
  @NonNull
  public final CreateProjectIntroBinding containerIntro;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityCreateProjectBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerCreateProject,
      @NonNull CreateProjectIntroBinding containerIntro, @NonNull ViewPager2 pager,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.containerCreateProject = containerCreateProject;
    this.containerIntro = containerIntro;
    this.pager = pager;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the manual addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateProjectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break out of this labeled block reports the
    // first one missing. For example, with scroll_view absent, the message ends in id/scroll_view.
    missingId: {
      id = R.id.container_create_project;
      LinearLayout containerCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateProject == null) {
        break missingId;
      }

      id = R.id.container_intro;
      View containerIntro = ViewBindings.findChildViewById(rootView, id);
      if (containerIntro == null) {
        break missingId;
      }
      // The nested bind runs before pager is looked up. Anything it throws therefore passes
      // straight out of this method ahead of the later checks, without going through the
      // missing-ID message below.
      CreateProjectIntroBinding binding_containerIntro = CreateProjectIntroBinding.bind(containerIntro);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateProjectBinding((FrameLayout) rootView, containerCreateProject,
          binding_containerIntro, pager, scrollView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
