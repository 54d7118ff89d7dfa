/*
 * Wraps the dialog_additional_content_activity_stream layout in typed references to its views, so
 * callers skip repeated id lookups. Both inflate overloads end in bind. bind finds each required
 * child by id and returns a binding holding all of them, or throws a NullPointerException naming
 * the first id it could not find. Every field is set once in the private constructor and never
 * changes, and the root doubles as dialogAdditionalContentActivityStream.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class DialogAdditionalContentActivityStreamBinding implements ViewBinding {
  /**
   * Same object as dialogAdditionalContentActivityStream; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogAdditionalContentAcivityStreamEmptyView;

  @NonNull
  public final ListView dialogAdditionalContentAcivityStreamList;

  @NonNull
  public final RelativeLayout dialogAdditionalContentActivityStream;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  private DialogAdditionalContentActivityStreamBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogAdditionalContentAcivityStreamEmptyView,
      @NonNull ListView dialogAdditionalContentAcivityStreamList,
      @NonNull RelativeLayout dialogAdditionalContentActivityStream,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.dialogAdditionalContentAcivityStreamEmptyView = dialogAdditionalContentAcivityStreamEmptyView;
    this.dialogAdditionalContentAcivityStreamList = dialogAdditionalContentAcivityStreamList;
    this.dialogAdditionalContentActivityStream = dialogAdditionalContentActivityStream;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdditionalContentActivityStreamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no parent-derived layout params and is not attached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdditionalContentActivityStreamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, so the view is attached at most once, by
    // the addView below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_additional_content_activity_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdditionalContentActivityStreamBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception below.
    int id;
    // A failed lookup breaks out of this block past the return, so the throw runs only when a view
    // is absent. Lookups run in field order, so with both the empty view and the list missing,
    // only the empty view's id is reported.
    missingId: {
      id = R.id.dialog_additional_content_acivity_stream_empty_view;
      TextView dialogAdditionalContentAcivityStreamEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdditionalContentAcivityStreamEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_additional_content_acivity_stream_list;
      ListView dialogAdditionalContentAcivityStreamList = ViewBindings.findChildViewById(rootView, id);
      if (dialogAdditionalContentAcivityStreamList == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for; a root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout dialogAdditionalContentActivityStream = (RelativeLayout) rootView;

      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      return new DialogAdditionalContentActivityStreamBinding((RelativeLayout) rootView,
          dialogAdditionalContentAcivityStreamEmptyView, dialogAdditionalContentAcivityStreamList,
          dialogAdditionalContentActivityStream, snackbarContainer);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
