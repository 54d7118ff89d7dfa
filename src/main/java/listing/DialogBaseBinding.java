/*
 * Binds a dialog base layout: a FrameLayout root containing a title section, a scroll view, a
 * message text, an extra-content frame and a snackbar coordinator. bind finds each child by ID and
 * passes the title view to DialogTitleBinding.bind, so the close button and title text are
 * resolved as well. The first missing ID stops the lookups with a NullPointerException naming it.
 * Both inflate overloads create the layout unattached, add it to the parent only when asked, and
 * then bind the new root.
 */
package listing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.uicomponents.LayoutResources;
import com.welsafen.uicomponents.UiComponentIds;

public final class DialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogExtraContent;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  /**
   * Nested binding for the title section, built from the view found under title_layout.
   */
  @NonNull
  public final DialogTitleBinding titleLayout;

  private DialogBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogExtraContent, @NonNull TextView dialogMsg,
      @NonNull ScrollView scrollView, @NonNull CoordinatorLayout snackbarContainer,
      @NonNull DialogTitleBinding titleLayout) {
    this.rootView = rootView;
    this.dialogExtraContent = dialogExtraContent;
    this.dialogMsg = dialogMsg;
    this.scrollView = scrollView;
    this.snackbarContainer = snackbarContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = UiComponentIds.dialog_extra_content;
      FrameLayout dialogExtraContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogExtraContent == null) {
        break missingId;
      }

      id = UiComponentIds.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = UiComponentIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = UiComponentIds.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = UiComponentIds.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // DialogTitleBinding.bind runs its own lookups and throws for its own missing close button
      // or title ID, not title_layout.
      DialogTitleBinding binding_titleLayout = DialogTitleBinding.bind(titleLayout);

      // The FrameLayout cast comes last, so a root of another type throws ClassCastException even
      // when every child was found.
      return new DialogBaseBinding((FrameLayout) rootView, dialogExtraContent, dialogMsg,
          scrollView, snackbarContainer, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters without
    // adding the view yet.
    View root = inflater.inflate(LayoutResources.dialog_base, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
