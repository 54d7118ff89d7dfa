/*
 * Inflates the dialog_size_check layout, rooted at a ConstraintLayout, and holds its close icon,
 * cancel and confirm buttons, button row, container, progress bar, and title and message texts as
 * public final fields. inflate builds the tree and passes its root to bind, which can also be used
 * on a tree that already exists. bind looks up all eight ids in sequence and throws a
 * NullPointerException naming the first one missing, so it either returns a fully filled binding
 * or none.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

public final class SizeCheckDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  /**
   * Typed as ImageView rather than Button, so the view with the button_close id must be an
   * ImageView for bind's cast to succeed.
   */
  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private SizeCheckDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull ImageView buttonClose, @NonNull Button buttonConfirm,
      @NonNull FrameLayout container, @NonNull LinearLayout layoutButtons,
      @NonNull ProgressBar progress, @NonNull TextView textMessage, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
    this.container = container;
    this.layoutButtons = layoutButtons;
    this.progress = progress;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  /**
   * Returns the ConstraintLayout that bind received, under its concrete type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, using parent only for the root's LayoutParams, then adds the root
   * to parent if attachToParent is set; a null parent with attachToParent true makes addView throw
   * a NullPointerException.
   */
  @NonNull
  public static SizeCheckDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.dialog_size_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout for the cast at construction, which runs only after all
   * eight lookups pass.
   */
  @NonNull
  public static SizeCheckDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block to the throw after it, leaving id at the
    // failed lookup's value. For example, if container is absent, the message names container even
    // when later views such as progress are also missing.
    missingId: {
      // View and its ID(s): button_cancel
      id = ResourceIds.button_cancel;
      Button buttonCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // View and its ID(s): button_close
      id = ResourceIds.button_close;
      ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // View and its ID(s): button_confirm
      id = ResourceIds.button_confirm;
      Button buttonConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // View and its ID(s): container
      id = ResourceIds.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // View and its ID(s): layout_buttons
      id = ResourceIds.layout_buttons;
      LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      // View and its ID(s): progress
      id = ResourceIds.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // View and its ID(s): text_message
      id = ResourceIds.text_message;
      TextView textMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // View and its ID(s): text_title
      id = ResourceIds.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new SizeCheckDialogBinding((ConstraintLayout) rootView, buttonCancel, buttonClose,
          buttonConfirm, container, layoutButtons, progress, textMessage, textTitle);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
