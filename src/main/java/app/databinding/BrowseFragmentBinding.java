/*
 * Binds a screen made of a label area, a list, a divider, an icon with its holder, and a title.
 * bind checks these children one at a time in a fixed order and stops at the first absent one.
 * fragmentBrowseContainer is the root itself rather than a looked-up child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class BrowseFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout browseLabelHolder;

  public final RecyclerView browseRecyclerView;

  /**
   * Same object as the private root, exposed as a separate public field.
   */
  public final ConstraintLayout fragmentBrowseContainer;

  public final View sectionsDivider;

  public final ImageView structureNavigatorIcon;

  public final FrameLayout structureNavigatorIconHolder;

  public final TextView title;

  private BrowseFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout browseLabelHolder, RecyclerView browseRecyclerView,
      ConstraintLayout fragmentBrowseContainer, View sectionsDivider,
      ImageView structureNavigatorIcon,
      FrameLayout structureNavigatorIconHolder, TextView title) {
    this.rootView = rootView;
    this.browseLabelHolder = browseLabelHolder;
    this.browseRecyclerView = browseRecyclerView;
    this.fragmentBrowseContainer = fragmentBrowseContainer;
    this.sectionsDivider = sectionsDivider;
    this.structureNavigatorIcon = structureNavigatorIcon;
    this.structureNavigatorIconHolder = structureNavigatorIconHolder;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BrowseFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BrowseFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; the view is
    // attached only through the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrowseFragmentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a check breaks out, the value left in id is
    // exactly the one reported below. For example, if the label holder and list are present but
    // the divider is absent, id ends as the sections_divider id.
    missingId: {
      id = R.id.browse_label_holder;
      ConstraintLayout browseLabelHolder = ViewBindings.findChildViewById(rootView, id);
      if (browseLabelHolder == null) {
        break missingId;
      }

      id = R.id.browse_recycler_view;
      RecyclerView browseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (browseRecyclerView == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, so it can never be missing; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout fragmentBrowseContainer = (ConstraintLayout) rootView;

      id = R.id.sections_divider;
      View sectionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionsDivider == null) {
        break missingId;
      }

      id = R.id.structure_navigator_icon;
      ImageView structureNavigatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (structureNavigatorIcon == null) {
        break missingId;
      }

      id = R.id.structure_navigator_icon_holder;
      FrameLayout structureNavigatorIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (structureNavigatorIconHolder == null) {
        break missingId;
      }

      id = sdk.pendo.io.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BrowseFragmentBinding((ConstraintLayout) rootView, browseLabelHolder,
          browseRecyclerView, fragmentBrowseContainer, sectionsDivider, structureNavigatorIcon,
          structureNavigatorIconHolder, title);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
