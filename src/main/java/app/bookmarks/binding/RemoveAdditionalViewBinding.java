/*
 * Wraps the dialog_bookmarks_remove_additional_view layout, a LinearLayout holding one CheckBox,
 * checkboxDontAskAgain. inflate creates the tree and passes it to bind. bind looks up that single
 * id and either returns a binding or throws a NullPointerException naming the missing id.
 */
package app.bookmarks.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.bookmarks.BookmarkLayouts;
import com.welsafen.bookmarks.ViewIds;

public final class RemoveAdditionalViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxDontAskAgain;

  private RemoveAdditionalViewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxDontAskAgain) {
    this.rootView = rootView;
    this.checkboxDontAskAgain = checkboxDontAskAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdditionalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveAdditionalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView, so parent is required when attachToParent is
    // true.
    View root = inflater.inflate(BookmarkLayouts.dialog_bookmarks_remove_additional_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveAdditionalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.checkbox_dont_ask_again;
      CheckBox checkboxDontAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDontAskAgain == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, and getRoot returns it with that
      // type.
      return new RemoveAdditionalViewBinding((LinearLayout) rootView, checkboxDontAskAgain);
    }
    // Only reached through the break, so id here is always checkbox_dont_ask_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
