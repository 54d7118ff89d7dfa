/*
 * Binds a constraint layout in which a text view for initials is framed by four guidelines. bind
 * looks up all five children in the order bottom, left, text, right, top, so when several are
 * missing, the earliest in that order is the one reported.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsafen.mobile.R;

public final class ProfilePicInitialsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The guidelines are public fields like the text view, so callers get direct references to all
   * five children.
   */
  public final Guideline bottomGuideline;

  public final Guideline leftGuideline;

  public final AppCompatTextView profileDialogPicInitials;

  public final Guideline rightGuideline;

  public final Guideline topGuideline;

  private ProfilePicInitialsBinding(ConstraintLayout rootView,
      Guideline bottomGuideline, Guideline leftGuideline,
      AppCompatTextView profileDialogPicInitials, Guideline rightGuideline,
      Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.leftGuideline = leftGuideline;
    this.profileDialogPicInitials = profileDialogPicInitials;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfilePicInitialsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfilePicInitialsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the view is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.profile_pic_initials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves as the nested binder for a layout that includes this one. The included root view
   * is passed in, and the children are searched beneath it, not in the outer tree.
   */
  public static ProfilePicInitialsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.profile_dialog_pic_initials;
      AppCompatTextView profileDialogPicInitials = ViewBindings.findChildViewById(rootView, id);
      if (profileDialogPicInitials == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every public field of the result
      // is non-null.
      return new ProfilePicInitialsBinding((ConstraintLayout) rootView, bottomGuideline,
          leftGuideline, profileDialogPicInitials, rightGuideline, topGuideline);
    }
    // For example, if only the right guideline is absent, the first three lookups pass, id holds
    // the right_guideline id, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
