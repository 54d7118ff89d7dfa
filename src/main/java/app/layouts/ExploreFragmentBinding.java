/*
 * View binding for the explore fragment layout, whose root is a NestedScrollView holding the FAQ,
 * feedback, licenses, support and videos sections. inflate builds the layout, and bind finds each
 * section by ID in a fixed order and stores it as a final field. The first section not found stops
 * binding with a NullPointerException naming that view's resource. bind casts the root to
 * NestedScrollView, so the layout root must be one.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.explore.ViewIds;
import com.welsafen.explore.ExploreLayouts;

public final class ExploreFragmentBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final LinearLayout layoutFaq;

  public final LinearLayout layoutFeedback;

  public final LinearLayout layoutLicenses;

  public final LinearLayout layoutSupport;

  public final LinearLayout layoutVideos;

  private ExploreFragmentBinding(
      NestedScrollView rootView,
      LinearLayout layoutFaq,
      LinearLayout layoutFeedback,
      LinearLayout layoutLicenses,
      LinearLayout layoutSupport,
      LinearLayout layoutVideos
  ) {
    this.rootView = rootView;
    this.layoutFaq = layoutFaq;
    this.layoutFeedback = layoutFeedback;
    this.layoutLicenses = layoutLicenses;
    this.layoutSupport = layoutSupport;
    this.layoutVideos = layoutVideos;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ExploreFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExploreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout params. addView below
    // attaches the root only when attachToParent is true.
    View root = inflater.inflate(ExploreLayouts.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExploreFragmentBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this labeled block leaves it pointing
    // at the first missing view. For example, if layout_licenses is absent, id equals
    // ViewIds.layout_licenses when control reaches the error path, and the later sections are
    // never searched.
    missingId: {
      id = ViewIds.layout_faq;
      LinearLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }

      id = ViewIds.layout_feedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = ViewIds.layout_licenses;
      LinearLayout layoutLicenses = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicenses == null) {
        break missingId;
      }

      id = ViewIds.layout_support;
      LinearLayout layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }

      id = ViewIds.layout_videos;
      LinearLayout layoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideos == null) {
        break missingId;
      }

      // This runs only when all five sections were found; the cast assumes the inflated root is
      // the scroll view.
      return new ExploreFragmentBinding((NestedScrollView) rootView, layoutFaq, layoutFeedback,
          layoutLicenses, layoutSupport, layoutVideos);
    }
    // Resolves the missing numeric ID to its resource name, so the exception names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
