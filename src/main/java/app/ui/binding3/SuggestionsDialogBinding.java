/*
 * Holds typed references to the three text buttons, close image, separator and title of the
 * suggestions dialog layout, whose root is a LinearLayout. The inflate overloads create that
 * layout and pass the root to bind. bind looks up six child IDs in a fixed order and returns a
 * binding only when all are found; the first missing ID is named in a NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class SuggestionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three button fields are typed as TextView, so only TextView methods such as setText and
   * setOnClickListener are available through them.
   */
  @NonNull
  public final TextView buttonGoToFolder;

  @NonNull
  public final TextView buttonProjectDetails;

  @NonNull
  public final TextView buttonReject;

  @NonNull
  public final ImageView imageClose;

  /**
   * Typed as plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textTitle;

  private SuggestionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonGoToFolder, @NonNull TextView buttonProjectDetails,
      @NonNull TextView buttonReject, @NonNull ImageView imageClose, @NonNull View separator,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonGoToFolder = buttonGoToFolder;
    this.buttonProjectDetails = buttonProjectDetails;
    this.buttonReject = buttonReject;
    this.imageClose = imageClose;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.fragment_suggestions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestionsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so the error path can report exactly which view was
      // absent. For example, if the first three resolve but image_close does not, the message
      // names image_close.
      id = ResourceIds.button_go_to_folder;
      TextView buttonGoToFolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToFolder == null) {
        break missingId;
      }

      id = ResourceIds.button_project_details;
      TextView buttonProjectDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonProjectDetails == null) {
        break missingId;
      }

      id = ResourceIds.button_reject;
      TextView buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = ResourceIds.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = ResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new SuggestionsDialogBinding((LinearLayout) rootView, buttonGoToFolder,
          buttonProjectDetails, buttonReject, imageClose, separator, textTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if the ID is not defined in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
