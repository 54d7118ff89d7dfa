/*
 * Wraps a coordinator layout that holds a bottom sheet and a fragment container. inflate passes
 * the new tree to bind, which turns the bottom sheet child into its own nested binding, then finds
 * the host container, and throws if either id is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class BookmarksHostBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final BottomSheetBinding bottomSheet;

  public final CoordinatorLayout content;

  public final FragmentContainerView host;

  private BookmarksHostBinding(CoordinatorLayout rootView,
      BottomSheetBinding bottomSheet, CoordinatorLayout content,
      FragmentContainerView host) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.content = content;
    this.host = host;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static BookmarksHostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookmarksHostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookmarks_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookmarksHostBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested bind runs only after the lookup above has found the view, and any exception it
      // throws for views missing inside the sheet passes out of this method unchanged.
      BottomSheetBinding bottomSheetBinding = BottomSheetBinding.bind(bottomSheet);

      // content is not looked up: it is the root view itself, so content and getRoot() return the
      // same object. A root of another type fails this cast with ClassCastException.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.host;
      FragmentContainerView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      return new BookmarksHostBinding((CoordinatorLayout) rootView, bottomSheetBinding, content,
          host);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
