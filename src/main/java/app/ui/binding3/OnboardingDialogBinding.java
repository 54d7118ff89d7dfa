/*
 * Inflates the dialog_onboarding layout, whose root is a CardView, and exposes its two
 * MaterialButtons, its image and its two text views as public final fields. inflate produces the
 * tree and passes it to bind. bind finds each view by id and throws a NullPointerException naming
 * the first id it cannot find, so a binding is returned only when all five views are present.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.dimens.LayoutResources;
import app.dimens.ResourceIds;

/**
 * Each field is set once in the private constructor and never reassigned.
 */
public final class OnboardingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonGoTo;

  @NonNull
  public final MaterialButton buttonOkThanks;

  @NonNull
  public final ImageView imageOnboarding;

  @NonNull
  public final TextView textDialogContent;

  @NonNull
  public final TextView textDialogTitle;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private OnboardingDialogBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonGoTo,
      @NonNull MaterialButton buttonOkThanks, @NonNull ImageView imageOnboarding,
      @NonNull TextView textDialogContent, @NonNull TextView textDialogTitle) {
    this.rootView = rootView;
    this.buttonGoTo = buttonGoTo;
    this.buttonOkThanks = buttonOkThanks;
    this.imageOnboarding = imageOnboarding;
    this.textDialogContent = textDialogContent;
    this.textDialogTitle = textDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not asked to attach; the root is added to parent afterwards when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static OnboardingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutResources.dialog_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order button_go_to, button_ok_thanks, image_onboarding,
   * text_dialog_content, text_dialog_title; the first null result ends the block and is the one
   * reported. rootView must be a CardView for the final cast to succeed.
   */
  @NonNull
  public static OnboardingDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below reports the id that failed.
    int id;
    missingId: {
      // View and its ID(s): button_go_to
      id = ResourceIds.button_go_to;
      MaterialButton buttonGoTo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonGoTo == null) {
        break missingId;
      }

      // View and its ID(s): button_ok_thanks
      id = ResourceIds.button_ok_thanks;
      MaterialButton buttonOkThanks = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonOkThanks == null) {
        break missingId;
      }

      // View and its ID(s): image_onboarding
      id = ResourceIds.image_onboarding;
      ImageView imageOnboarding = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOnboarding == null) {
        break missingId;
      }

      // View and its ID(s): text_dialog_content
      id = ResourceIds.text_dialog_content;
      TextView textDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDialogContent == null) {
        break missingId;
      }

      // View and its ID(s): text_dialog_title
      id = ResourceIds.text_dialog_title;
      TextView textDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      return new OnboardingDialogBinding((CardView) rootView, buttonGoTo, buttonOkThanks,
          imageOnboarding, textDialogContent, textDialogTitle);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
