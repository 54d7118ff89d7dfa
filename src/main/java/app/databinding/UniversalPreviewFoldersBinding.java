/*
 * Wraps the fragment_universal_preview_folders layout in typed references. The layout holds a
 * RecyclerView inside a SwipeRefreshLayoutForList, an empty-state block with its label, a back row
 * with a title, a directory icon area and a shared-by text. The inflate overloads build the tree
 * and pass it to bind. bind treats the root as the content field and looks up the other ten views
 * in turn. It returns a binding only when every one is found; otherwise it throws with the first
 * missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;
import com.welsafen.uicomponents.views.SwipeRefreshLayoutForList;

public final class UniversalPreviewFoldersBinding implements ViewBinding {
  /**
   * Same object as content; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself, exposed under its own name for callers that refer to it as content.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ImageView dirIcon;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RelativeLayout iconContent;

  @NonNull
  public final LinearLayout listviewLabelContent;

  @NonNull
  public final RelativeLayout rowBackContent;

  @NonNull
  public final TextView rowBackTitle;

  @NonNull
  public final TextView sharedByTv;

  @NonNull
  public final RecyclerView universalPreviewList;

  @NonNull
  public final SwipeRefreshLayoutForList upfolderSwipeToRefreshLayout;

  private UniversalPreviewFoldersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout content, @NonNull ImageView dirIcon,
      @NonNull TextView emptyLabel, @NonNull LinearLayout emptyState,
      @NonNull RelativeLayout iconContent, @NonNull LinearLayout listviewLabelContent,
      @NonNull RelativeLayout rowBackContent, @NonNull TextView rowBackTitle,
      @NonNull TextView sharedByTv, @NonNull RecyclerView universalPreviewList,
      @NonNull SwipeRefreshLayoutForList upfolderSwipeToRefreshLayout) {
    this.rootView = rootView;
    this.content = content;
    this.dirIcon = dirIcon;
    this.emptyLabel = emptyLabel;
    this.emptyState = emptyState;
    this.iconContent = iconContent;
    this.listviewLabelContent = listviewLabelContent;
    this.rowBackContent = rowBackContent;
    this.rowBackTitle = rowBackTitle;
    this.sharedByTv = sharedByTv;
    this.universalPreviewList = universalPreviewList;
    this.upfolderSwipeToRefreshLayout = upfolderSwipeToRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalPreviewFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalPreviewFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_universal_preview_folders, not a name matching this class,
    // so a search by class name will not find it. attachToRoot is always false; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_universal_preview_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalPreviewFoldersBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    // Each failed lookup breaks here past the return, so the throw runs only for an absent view.
    // With id set just before each lookup, the reported id is the first one missing in this order:
    // dir icon, empty label, empty state, icon content, label content, back row, back title,
    // shared-by text, list, refresh layout.
    missingId: {
      // The content field is the root, taken by cast instead of lookup; a root that is not a
      // CoordinatorLayout throws ClassCastException here, before any child is searched.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.dir_icon;
      ImageView dirIcon = ViewBindings.findChildViewById(rootView, id);
      if (dirIcon == null) {
        break missingId;
      }

      id = R.id.empty_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.empty_state;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.icon_content;
      RelativeLayout iconContent = ViewBindings.findChildViewById(rootView, id);
      if (iconContent == null) {
        break missingId;
      }

      id = R.id.listview_label_content;
      LinearLayout listviewLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (listviewLabelContent == null) {
        break missingId;
      }

      id = R.id.row_back_content;
      RelativeLayout rowBackContent = ViewBindings.findChildViewById(rootView, id);
      if (rowBackContent == null) {
        break missingId;
      }

      id = R.id.row_back_title;
      TextView rowBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowBackTitle == null) {
        break missingId;
      }

      id = R.id.shared_by_tv;
      TextView sharedByTv = ViewBindings.findChildViewById(rootView, id);
      if (sharedByTv == null) {
        break missingId;
      }

      id = R.id.universal_preview_list;
      RecyclerView universalPreviewList = ViewBindings.findChildViewById(rootView, id);
      if (universalPreviewList == null) {
        break missingId;
      }

      id = R.id.upfolder_swipe_to_refresh_layout;
      // The view under this id must be a SwipeRefreshLayoutForList, or this assignment throws
      // ClassCastException.
      SwipeRefreshLayoutForList upfolderSwipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (upfolderSwipeToRefreshLayout == null) {
        break missingId;
      }

      // rootView and content are passed as the same object.
      return new UniversalPreviewFoldersBinding((CoordinatorLayout) rootView, content, dirIcon,
          emptyLabel, emptyState, iconContent, listviewLabelContent, rowBackContent, rowBackTitle,
          sharedByTv, universalPreviewList, upfolderSwipeToRefreshLayout);
    }
    // id is assigned on every path that reaches here, since only a break leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
